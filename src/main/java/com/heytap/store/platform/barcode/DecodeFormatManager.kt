package com.heytap.store.platform.barcode

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

/**
 * 可识别的码制分组
 */
object DecodeFormatManager {
    /** 商品条码 */
    @JvmField
    val b: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED
    )

    /** 工业条码 */
    @JvmField
    val c: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
        BarcodeFormat.CODABAR
    )

    /** 二维码 */
    @JvmField
    val e: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)

    @JvmField
    val f: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.DATA_MATRIX)

    @JvmField
    val g: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.AZTEC)

    @JvmField
    val h: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.PDF_417)
}
