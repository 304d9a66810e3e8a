/*
 * Models a Wire protobuf message that holds a repeated CheckUpdateConfigItem at tag 1, an optional
 * string at tag 2, an optional SystemCondition at tag 3 and a string-to-string map at tag 4.
 * Nested messages are encoded and decoded through CheckUpdateConfigItem.ADAPTER and
 * SystemCondition.ADAPTER, so this adapter only frames them with their tags. Unknown fields are
 * carried through untouched, and there is no builder: instances come only from the constructor.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * custom_params has no default, so every caller must pass a map, even an empty one. The list
 * defaults to empty and the other two fields default to null.
 */
class CheckUpdateConfigRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigItem#ADAPTER",
        label = WireField.Label.REPEATED
    ) val item_list: List<CheckUpdateConfigItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
    ) val product_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.oplus.nearx.cloudconfig.bean.SystemCondition#ADAPTER"
    ) val system_condition: SystemCondition? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING",
        keyAdapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
    ) val custom_params: Map<String, String>,

    unknownFields: ByteString = ByteString.EMPTY
) :
    Message<CheckUpdateConfigRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigRequest) return false
        return unknownFields == other.unknownFields && item_list == other.item_list && product_id == other.product_id && system_condition == other.system_condition && custom_params == other.custom_params
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Cached the same way as CheckUpdateConfigItem.hashCode: the four fields are folded
            // with factor 37 in declaration order, null counts as 0, and the value is recomputed
            // whenever the result is 0.
            result = item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (system_condition?.hashCode() ?: 0)
            result = result * 37 + custom_params.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString() =
        ArrayList<String>().apply {
            // Empty collections and null fields are skipped, so a request built with only an empty
            // map prints as CheckUpdateConfigRequest{}.
            if (item_list.isNotEmpty()) add("item_list=$item_list")
            if (product_id != null) add("product_id=$product_id")
            if (system_condition != null) add("system_condition=$system_condition")
            if (custom_params.isNotEmpty()) add("custom_params=$custom_params")
        }.joinToString(prefix = "CheckUpdateConfigRequest{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigRequest> =
            object : ProtoAdapter<CheckUpdateConfigRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {
                override fun redact(value: CheckUpdateConfigRequest): CheckUpdateConfigRequest = value

                // Created once per adapter. The map adapter writes each entry as its own tag-4
                // field holding a key and a value, which is how protobuf encodes maps.
                private val custom_paramsAdapter: ProtoAdapter<Map<String, String>> =
                    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

                // This must count the same fields, in the same encoding, as h writes below, plus
                // the unknownFields bytes.
                override fun encodedSize(value: CheckUpdateConfigRequest) =
                    CheckUpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_list) + ProtoAdapter.STRING.encodedSizeWithTag(
                        2,
                        value.product_id
                    ) + SystemCondition.ADAPTER.encodedSizeWithTag(3, value.system_condition) +
                            custom_paramsAdapter.encodedSizeWithTag(4, value.custom_params) + value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: CheckUpdateConfigRequest) {
                    // Each list element becomes a separate tag-1 field in list order, and an empty
                    // list writes nothing.
                    CheckUpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_list)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
                    SystemCondition.ADAPTER.encodeWithTag(writer, 3, value.system_condition)
                    custom_paramsAdapter.encodeWithTag(writer, 4, value.custom_params)
                    // Unknown bytes go last, unchanged, so fields this class does not know survive
                    // a decode and re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): CheckUpdateConfigRequest {
                    val item_list = mutableListOf<CheckUpdateConfigItem>()
                    var product_id: String? = null
                    var system_condition: SystemCondition? = null
                    // Starting with an empty map means a message with no tag-4 entries still
                    // satisfies the non-null constructor parameter.
                    var custom_params = mutableMapOf<String, String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 occurrence appends one item, so the order on the wire
                            // becomes the list order.
                            1 -> item_list.add(CheckUpdateConfigItem.ADAPTER.decode(reader))
                            2 -> product_id = ProtoAdapter.STRING.decode(reader)
                            3 -> system_condition = SystemCondition.ADAPTER.decode(reader)
                            // Each tag-4 occurrence decodes to an entry that is merged in with
                            // putAll, so a key seen twice keeps its last value.
                            4 -> custom_params.putAll(custom_paramsAdapter.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CheckUpdateConfigRequest(
                        item_list, product_id, system_condition,
                        custom_params, unknownFields
                    )
                }
            }
    }
}
