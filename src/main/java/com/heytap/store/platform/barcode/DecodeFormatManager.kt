/*
 * Groups ZXing barcode formats into fixed sets by kind: retail product codes, industrial linear
 * codes, and one set each for QR, Data Matrix, Aztec and PDF417. Each set is an EnumSet exposed as
 * a static Java field, so Java callers can read or combine the sets directly.
 */
package com.heytap.store.platform.barcode

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

/**
 * 可识别的码制分组
 */
object DecodeFormatManager {
    /** 商品条码 */
    @JvmField
    val PRODUCT_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED
    )

    /** 工业条码 */
    @JvmField
    val INDUSTRIAL_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
        BarcodeFormat.CODABAR
    )

    /** 二维码 */
    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)

    @JvmField
    val DATA_MATRIX_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.DATA_MATRIX)

    @JvmField
    val AZTEC_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.AZTEC)

    @JvmField
    val PDF417_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.PDF_417)
}
