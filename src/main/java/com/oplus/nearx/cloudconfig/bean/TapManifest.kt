/*
 * Holds a plugin config's manifest as an immutable Wire protobuf message with a hand-written
 * codec. The companion ADAPTER writes the six fields under tags 1 to 6 in declaration order, sizes
 * them the same way, and decodes them back. Tags it does not know are kept as unknownFields and
 * written out again on encode, so they survive a round trip. decode(bytes) is the entry point for
 * raw manifest bytes, and copy gives a changed instance.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * The manifest of a plugin config (file "TapManifest" in its directory): name, version, the plugin files with
 * their MD5, an optional body, whether the files are ready and a state code.
 */
class TapManifest(
    val manifestName: String? = null,
    val manifestVersion: Int? = null,
    val plugins: List<PluginInfo> = emptyList(),
    val body: ByteString? = null,
    val isReady: Boolean? = null,
    val code: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapManifest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Wire's builder is not supported here; derive a changed manifest with copy instead.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * Same list as plugins, under the name pluginList.
     */
    val pluginList: List<PluginInfo> get() = plugins

    /**
     * Carries over the current unknownFields, so fields this class does not model still go out
     * when the copy is encoded.
     */
    fun copy(
        manifestName: String? = this.manifestName, manifestVersion: Int? = this.manifestVersion,
        plugins: List<PluginInfo> = this.plugins, body: ByteString? = this.body,
        isReady: Boolean? = this.isReady, code: Int? = this.code
    ) = TapManifest(manifestName, manifestVersion, plugins, body, isReady, code, unknownFields)

    /**
     * Equality needs all six fields and unknownFields to match.
     */
    override fun equals(other: Any?) = other is TapManifest && unknownFields == other.unknownFields &&
        manifestName == other.manifestName && manifestVersion == other.manifestVersion && plugins == other.plugins &&
        body == other.body && isReady == other.isReady && code == other.code

    /**
     * unknownFields are left out of the hash, which still agrees with equals, because equal
     * manifests have equal fields.
     */
    override fun hashCode() = listOf(manifestName, manifestVersion, plugins, body, isReady, code).hashCode()

    /**
     * body and unknownFields are not printed.
     */
    override fun toString() = "TapManifest{manifestName=$manifestName, manifestVersion=$manifestVersion, plugins=$plugins, isReady=$isReady, code=$code}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TapManifest> =
            object : ProtoAdapter<TapManifest>(FieldEncoding.LENGTH_DELIMITED, TapManifest::class.java) {
                // Returns the manifest unchanged, so nothing is hidden.
                override fun redact(value: TapManifest): TapManifest = value

                // Must add up exactly the tags that encode writes, because Wire uses this size as
                // the length prefix when the message is nested. A null field adds 0, each plugin
                // adds its own tagged record, and unknown fields add their raw length.
                override fun encodedSize(value: TapManifest) =
                    STRING.encodedSizeWithTag(1, value.manifestName) + INT32.encodedSizeWithTag(2, value.manifestVersion) +
                        PluginInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.plugins) +
                        BYTES.encodedSizeWithTag(4, value.body) + BOOL.encodedSizeWithTag(5, value.isReady) +
                        INT32.encodedSizeWithTag(6, value.code) + value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: TapManifest) {
                    STRING.encodeWithTag(writer, 1, value.manifestName)
                    INT32.encodeWithTag(writer, 2, value.manifestVersion)
                    // Each plugin is written as its own tag-3 record; an empty list writes
                    // nothing.
                    PluginInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.plugins)
                    BYTES.encodeWithTag(writer, 4, value.body)
                    BOOL.encodeWithTag(writer, 5, value.isReady)
                    INT32.encodeWithTag(writer, 6, value.code)
                    // Unknown fields go last, as raw bytes that already carry their own tags.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TapManifest {
                    // Locals start null, so a tag missing from the input leaves that field null;
                    // plugins starts as an empty list.
                    var name: String? = null; var version: Int? = null; val plugins = ArrayList<PluginInfo>()
                    var body: ByteString? = null; var ready: Boolean? = null; var code: Int? = null
                    // forEachTag reads tags to the end of the message and returns the bytes that
                    // readUnknownField consumed along the way.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // If a scalar tag appears twice, the later value overwrites the
                            // earlier one.
                            1 -> name = STRING.decode(reader)
                            2 -> version = INT32.decode(reader)
                            // Repeated field: each tag-3 record appends one plugin, so three
                            // records in the input give a list of three.
                            3 -> plugins.add(PluginInfo.ADAPTER.decode(reader))
                            4 -> body = BYTES.decode(reader)
                            5 -> ready = BOOL.decode(reader)
                            6 -> code = INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes are attached, so re-encoding this manifest writes them
                    // back.
                    return TapManifest(name, version, plugins, body, ready, code, unknown)
                }
            }

        /**
         * Decodes a whole byte array as one manifest through ADAPTER.
         */
        fun decode(bytes: ByteArray): TapManifest = ADAPTER.decode(bytes)
    }
}
