/*
 * Protobuf message for a plugin's name, md5, size and path, encoded and decoded by a hand-written
 * Wire ProtoAdapter using tags 1 to 4. Unknown tags met while decoding are kept as unknownFields
 * and written back on encode, so round trips preserve them. Builders are unsupported; copy derives
 * changed instances instead, and hashCode is cached in the Message base.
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
 * Every field is nullable, and encodeWithTag writes nothing for a null value. The size field is
 * read as UINT64 into a Long, so values above Long.MAX_VALUE appear negative.
 */
class PluginInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
    )
    val pluginName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
    )
    val md5: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#UINT64"
    )
    val size: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING"
    )
    val path: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PluginInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * The Nothing builder type means every caller gets an exception; use copy to change fields.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * Keeps the current unknownFields unless a caller passes others.
     */
    fun copy(
        pluginName: String? = this.pluginName,
        md5: String? = this.md5,
        size: Long? = this.size,
        path: String? = this.path,
        unknownFields: ByteString = this.unknownFields
    ): PluginInfo = PluginInfo(pluginName, md5, size, path, unknownFields)

    /**
     * Unknown fields take part in equality, so two instances differing only in them are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PluginInfo) return false
        return unknownFields == other.unknownFields
                && pluginName == other.pluginName
                && md5 == other.md5
                && size == other.size
                && path == other.path
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. A hash that truly computes to 0 is
        // recomputed on every call. unknownFields are left out of the hash, which stays consistent
        // with equals because equal objects still hash alike.
        var result = super.hashCode
        if (result == 0) {
            result = pluginName?.hashCode() ?: 0
            result = result * 37 + (md5?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Omits null fields. Example: only pluginName "a" set gives "PluginInfo{pluginName=a}".
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (pluginName != null) result.add("pluginName=$pluginName")
        if (md5 != null) result.add("md5=$md5")
        if (size != null) result.add("size=$size")
        if (path != null) result.add("path=$path")
        return result.joinToString(", ", "PluginInfo{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PluginInfo> = object : ProtoAdapter<PluginInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PluginInfo::class.java
        ) {
                // Returns the value unchanged, so no field is redacted.
                override fun redact(value: PluginInfo): PluginInfo = value

            // Must match the bytes encode writes: each field's tagged size, which is zero for
            // null, plus the raw length of the unknown fields.
            override fun encodedSize(value: PluginInfo): Int =
                (ProtoAdapter.STRING.encodedSizeWithTag(1, value.pluginName)
                        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5)
                        + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.size)
                        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                        + value.unknownFields.sizes())

            // Writes known tags in ascending order, then appends the preserved unknown bytes
            // verbatim.
            override fun encode(writer: ProtoWriter, value: PluginInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pluginName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PluginInfo {
                var pluginName: String? = null
                var md5: String? = null
                var size: Long? = null
                var path: String? = null
                // forEachTag visits each tag and returns the unknown fields it collected. Absent
                // tags leave their fields null, and a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            pluginName = ProtoAdapter.STRING.decode(reader)
                        }
                        2 -> {
                            md5 = ProtoAdapter.STRING.decode(reader)
                        }
                        3 -> {
                            size = ProtoAdapter.UINT64.decode(reader)
                        }
                        4 -> {
                            path = ProtoAdapter.STRING.decode(reader)
                        }
                        else -> {
                            // Records the unrecognized field so it ends up in the returned
                            // unknownFields.
                            reader.readUnknownField(tag)
                        }
                    }
                }
                return PluginInfo(pluginName, md5, size, path, unknownFields)
            }
        }
    }
}
