/*
 * Models one config entry of a check-update reply as a Wire protobuf message with a hand-written
 * adapter. The fields map to tags 1 to 6 in declaration order: config_code, type, version, url,
 * md5, networkType. encode, encodedSize and decode all use that same mapping. Tags outside it are
 * kept as unknownFields and written back on encode. The accessor methods give getter-style names
 * for the same fields.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * One config of a check-update reply (tag 2 of CheckUpdateConfigResponse): its code, type (1 database, 2 file,
 * 3 plugin), version (-2 unpublished, -1 deleted), download url, md5 and allowed network type.
 */
class UpdateConfigItem(
    val config_code: String? = null,
    val type: Int? = null,
    val version: Int? = null,
    val url: String? = null,
    val md5: String? = null,
    val networkType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; items are made through the constructor or by the adapter.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * configType, configId(), version(), url() and configType() read the same fields under other
     * names, and each returns null when the reply left out that tag.
     */
    val configType: Int? get() = type
    fun configId(): String? = config_code
    fun version(): Int? = version
    fun url(): String? = url
    fun configType(): Int? = type

    /**
     * Equal only when all six fields and unknownFields match.
     */
    override fun equals(other: Any?): Boolean = other is UpdateConfigItem && unknownFields == other.unknownFields &&
        config_code == other.config_code && type == other.type && version == other.version && url == other.url &&
        md5 == other.md5 && networkType == other.networkType

    /**
     * The hash leaves out unknownFields, which still keeps equal items hashing alike.
     */
    override fun hashCode(): Int = listOf(config_code, type, version, url, md5, networkType).hashCode()

    override fun toString() = "UpdateConfigItem{config_code=$config_code, type=$type, version=$version, url=$url, md5=$md5, networkType=$networkType}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateConfigItem> =
            object : ProtoAdapter<UpdateConfigItem>(FieldEncoding.LENGTH_DELIMITED, UpdateConfigItem::class.java) {
                // Returns the item unchanged, so no field is redacted.
                override fun redact(value: UpdateConfigItem): UpdateConfigItem = value

                // Must count exactly the tags that encode writes, because Wire uses the total as
                // the length prefix of this entry inside the reply. A null field counts 0, and
                // unknownFields add their raw length.
                override fun encodedSize(value: UpdateConfigItem) =
                    STRING.encodedSizeWithTag(1, value.config_code) + INT32.encodedSizeWithTag(2, value.type) +
                        INT32.encodedSizeWithTag(3, value.version) + STRING.encodedSizeWithTag(4, value.url) +
                        STRING.encodedSizeWithTag(5, value.md5) + INT32.encodedSizeWithTag(6, value.networkType) +
                        value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: UpdateConfigItem) {
                    STRING.encodeWithTag(writer, 1, value.config_code)
                    INT32.encodeWithTag(writer, 2, value.type)
                    INT32.encodeWithTag(writer, 3, value.version)
                    STRING.encodeWithTag(writer, 4, value.url)
                    STRING.encodeWithTag(writer, 5, value.md5)
                    INT32.encodeWithTag(writer, 6, value.networkType)
                    // The raw unknown bytes are appended after the known fields, so tags this
                    // class does not model pass through unchanged.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): UpdateConfigItem {
                    // A tag missing from the input leaves its local null. For example, an entry
                    // carrying only tags 1 and 3 gives an item with config_code and version set,
                    // and type, url, md5 and networkType null.
                    var code: String? = null; var type: Int? = null; var version: Int? = null
                    var url: String? = null; var md5: String? = null; var networkType: Int? = null
                    // forEachTag reads tags to the end of the entry and returns whatever
                    // readUnknownField consumed.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears twice, the later value overwrites the earlier one.
                            1 -> code = STRING.decode(reader)
                            2 -> type = INT32.decode(reader)
                            3 -> version = INT32.decode(reader)
                            4 -> url = STRING.decode(reader)
                            5 -> md5 = STRING.decode(reader)
                            6 -> networkType = INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UpdateConfigItem(code, type, version, url, md5, networkType, unknown)
                }
            }
    }
}
