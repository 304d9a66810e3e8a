/*
 * Defines a Wire protobuf message for a config update check response and the ADAPTER that converts
 * it to and from bytes. It carries an error code, a repeated list of UpdateConfigItem entries, a
 * product id and a product max version. encodedSize, encode and decode all handle tags 1 to 4 in
 * the same order, so a new field must be added to all three, to the constructor, and to equals,
 * hashCode and toString together. Tags not recognized on decode are kept as unknownFields and
 * written back after the known fields.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import okio.ByteString

class CheckUpdateConfigResponse(
    errorCode: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.oplus.nearx.cloudconfig.bean.UpdateConfigItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val item_list: List<UpdateConfigItem> = emptyList(),
    productId: String? = null,
    productMaxVersion: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Messages of this type have no builder, so calling newBuilder always throws; copies must be
     * made through the constructor.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    @field:WireField(tag = 1, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val error_code = errorCode

    @field:WireField(tag = 3, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val product_id: String? = productId

    @field:WireField(tag = 4, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val product_max_version: Int? = productMaxVersion

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigResponse> = object :
            ProtoAdapter<CheckUpdateConfigResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {
                // Returns the same instance, so redaction hides no field.
                override fun redact(value: CheckUpdateConfigResponse): CheckUpdateConfigResponse = value

            public override fun encodedSize(value: CheckUpdateConfigResponse): Int {
                // Each term counts tag plus value bytes, and Wire gives 0 for a null value, so
                // absent optional fields add nothing; the list adds one tagged entry per item, so
                // an empty list adds 0.
                val fieldsSize =
                    ProtoAdapter.INT32.encodedSizeWithTag(
                        1,
                        value.error_code
                    ) + UpdateConfigItem.ADAPTER.asRepeated()
                        .encodedSizeWithTag(2, value.item_list) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id) + ProtoAdapter.INT32.encodedSizeWithTag(
                        4,
                        value.product_max_version
                    )
                // Unknown field bytes are counted as-is, matching the writeBytes at the end of
                // encode.
                return fieldsSize + value.unknownFields.size
            }

            public override fun encode(writer: ProtoWriter, value: CheckUpdateConfigResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code)
                // Each item is written as its own tag 2 field, so list order is kept on the wire.
                UpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_list)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_max_version)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): CheckUpdateConfigResponse {
                var errorCode: Int? = null
                val itemList = ArrayList<UpdateConfigItem>()
                var productId: String? = null
                var productMaxVersion: Int? = null
                // forEachTag gathers the bytes of every tag sent to readUnknownField and returns
                // them, and they become the result's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read wins for tags 1, 3
                        // and 4, while tag 2 appends each occurrence.
                        1 -> errorCode = ProtoAdapter.INT32.decode(reader)
                        2 -> itemList.add(UpdateConfigItem.ADAPTER.decode(reader))
                        3 -> productId = ProtoAdapter.STRING.decode(reader)
                        4 -> productMaxVersion = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckUpdateConfigResponse(
                    errorCode,
                    itemList,
                    productId,
                    productMaxVersion,
                    unknownFields
                )
            }
        }
    }

    /**
     * unknownFields take part in equality, so two responses with the same known fields but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return (other is CheckUpdateConfigResponse
                && unknownFields == other.unknownFields
                && error_code == other.error_code
                && item_list == other.item_list
                && product_id == other.product_id
                && product_max_version == other.product_max_version)
    }

    override fun hashCode(): Int {
        // The hash is cached in Message.hashCode, where 0 means not yet computed, so a result that
        // is really 0 is recomputed on every call; unknownFields are left out, which still gives
        // equal messages equal hashes.
        var result = super.hashCode
        if (result != 0) return result
        result = error_code?.hashCode() ?: 0
        result = result * 37 + item_list.hashCode()
        result = result * 37 + (product_id?.hashCode() ?: 0)
        result = result * 37 + (product_max_version?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    /**
     * Null fields and an empty item_list are skipped; for example, error_code=0 with nothing else
     * set prints CheckUpdateConfigResponse{error_code=0}.
     */
    override fun toString(): String {
        val arrayList = ArrayList<String>()

        if (error_code != null) arrayList.add("error_code=$error_code")
        if (item_list.isNotEmpty()) arrayList.add("item_list=$item_list")
        if (product_id != null) arrayList.add("product_id=$product_id")
        if (product_max_version != null) arrayList.add("product_max_version=${product_max_version}")

        return arrayList.joinToString(", ", "CheckUpdateConfigResponse{", "}")
    }
}
