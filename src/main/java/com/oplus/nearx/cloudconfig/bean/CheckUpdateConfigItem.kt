/*
 * Represents one entry as a Wire protobuf message with an optional string at tag 1 and an optional
 * int32 at tag 2. Any other fields are kept as raw unknownFields bytes. The companion ADAPTER does
 * all the serialization: encodedSize and encode write the two known fields and then the unknown
 * bytes, and decode rebuilds an instance from a reader. Instances are immutable and made only
 * through the constructor.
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
 * Both fields default to null, and a null field is left out of both the encoded bytes and
 * toString.
 */
class CheckUpdateConfigItem(@field:WireField(
    tag = 1,
    adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
) val config_code: String? = null, @field:WireField(
    tag = 2,
    adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32"
) val version: Int? = null, unknownFields: ByteString = ByteString.EMPTY) :
    Message<CheckUpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so any call throws UnsupportedOperationException.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigItem) return false
        return unknownFields == other.unknownFields && config_code == other.config_code && version == other.version
    }

    override fun hashCode(): Int {
        // The hash is cached in the base-class field, where 0 means not yet computed. For
        // config_code null and version 5 the result is 0*37+5 = 5, which is then stored; a hash
        // that works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = config_code?.hashCode() ?: 0
            result = result * 37 + (version?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString() =
        ArrayList<String>().apply {
            if (config_code != null) add("config_code=$config_code")
            if (version != null) add("version=$version")
        }.joinToString(prefix = "CheckUpdateConfigItem{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigItem> =
            object : ProtoAdapter<CheckUpdateConfigItem>(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {
                override fun redact(value: CheckUpdateConfigItem): CheckUpdateConfigItem = value

                // This must count the same fields that h writes, plus the unknownFields bytes.
                override fun encodedSize(value: CheckUpdateConfigItem) =
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_code) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version) + value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: CheckUpdateConfigItem) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_code)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
                    // Unknown fields go last, byte for byte, so fields this class does not know
                    // survive a decode and re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): CheckUpdateConfigItem {
                    var config_code: String? = null
                    var version: Int? = null
                    // forEachTag reads every field and returns the bytes gathered by
                    // readUnknownField. A tag seen twice overwrites the earlier value, and a
                    // missing tag stays null.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> config_code = ProtoAdapter.STRING.decode(reader)
                            2 -> version = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CheckUpdateConfigItem(
                        config_code, version,
                        unknownFields
                    )
                }
            }
    }
}
