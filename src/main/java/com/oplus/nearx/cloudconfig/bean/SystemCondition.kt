/*
 * Holds a set of app and device attributes as a protobuf message with eleven optional fields,
 * tagged 1 to 11, and converts it to and from the wire format through the companion ADAPTER.
 * Decoding reads tags in any order into per-field holders, then builds an instance from them along
 * with any bytes it did not recognize. Encoding writes the fields in tag order and appends those
 * bytes, and encodedSize must report exactly what encode writes. Instances are immutable and are
 * made through the constructor, since newBuilder throws. hashCode caches its result in the
 * superclass field.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.ByteString

/**
 * Every parameter defaults to null and unknownFields to empty, so an instance made with no
 * arguments has an encodedSize of 0 and encodes to zero bytes.
 */
class SystemCondition(
    package_name: String? = null,
    version_code: Int? = null,
    build_number: String? = null,
    channel_id: String? = null,
    platform_brand: String? = null,
    platform_os_version: String? = null,
    platform_android_version: Int? = null,
    model: String? = null,
    region_code: String? = null,
    adg_model: Int? = null,
    preview: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SystemCondition, Nothing>(ADAPTER, unknownFields) {
    /**
     * The second type argument of Message is Nothing, so there is no builder type. Any call here
     * throws UnsupportedOperationException, and a changed copy has to be made with the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * The tag in each WireField annotation must match the tag used for the same property in
     * decode, encode and encodedSize. Changing one without the others puts decoded values into the
     * wrong property.
     */
    @field:WireField(tag = 1, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val package_name: String? = package_name

    @field:WireField(tag = 2, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val version_code: Int? = version_code

    @field:WireField(tag = 3, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val build_number: String? = build_number

    @field:WireField(tag = 4, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val channel_id: String? = channel_id

    @field:WireField(tag = 5, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val platform_brand: String? = platform_brand

    @field:WireField(tag = 6, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val platform_os_version: String? = platform_os_version

    @field:WireField(tag = 7, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val platform_android_version: Int? = platform_android_version

    @field:WireField(tag = 8, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val model: String? = model

    @field:WireField(tag = 9, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val region_code: String? = region_code

    @field:WireField(tag = 10, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val adg_model: Int? = adg_model

    @field:WireField(tag = 11, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val preview: Int? = preview

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<SystemCondition> = object :
            ProtoAdapter<SystemCondition>(FieldEncoding.LENGTH_DELIMITED, SystemCondition::class.java) {
                // No field is treated as sensitive, so redaction returns the same instance
                // unchanged.
                override fun redact(value: SystemCondition): SystemCondition = value

            override fun decode(reader: ProtoReader): SystemCondition {
                // Each Ref.ObjectRef is a mutable holder that the forEachTag lambda can assign
                // into. A holder whose tag never appears stays null, and that becomes a null
                // property.
                val packageName = Ref.ObjectRef<String>()
                val versionCode = Ref.ObjectRef<Int>()
                val buildNumber = Ref.ObjectRef<String>()
                val channelId = Ref.ObjectRef<String>()
                val platformBrand = Ref.ObjectRef<String>()
                val platformOsVersion = Ref.ObjectRef<String>()
                val platformAndroidVersion = Ref.ObjectRef<Int>()
                val model = Ref.ObjectRef<String>()
                val regionCode = Ref.ObjectRef<String>()
                val adgModel = Ref.ObjectRef<Int>()
                val preview = Ref.ObjectRef<Int>()
                // forEachTag reads fields until the message ends and returns the bytes of every
                // field passed to readUnknownField, which become unknownFields. If a tag appears
                // twice, the later value overwrites the earlier one: tag 2 sent as 5 and then 7
                // decodes to version_code 7.
                val string = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName.element = ProtoAdapter.STRING.decode(reader)
                        2 -> versionCode.element = ProtoAdapter.INT32.decode(reader)
                        3 -> buildNumber.element = ProtoAdapter.STRING.decode(reader)
                        4 -> channelId.element = ProtoAdapter.STRING.decode(reader)
                        5 -> platformBrand.element = ProtoAdapter.STRING.decode(reader)
                        6 -> platformOsVersion.element = ProtoAdapter.STRING.decode(reader)
                        7 -> platformAndroidVersion.element = ProtoAdapter.INT32.decode(reader)
                        8 -> model.element = ProtoAdapter.STRING.decode(reader)
                        9 -> regionCode.element = ProtoAdapter.STRING.decode(reader)
                        10 -> adgModel.element = ProtoAdapter.INT32.decode(reader)
                        11 -> preview.element = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments are positional and must follow the constructor's parameter order.
                // Swapping two String holders here would still compile but would mix up the
                // values.
                return SystemCondition(
                    packageName.element,
                    versionCode.element,
                    buildNumber.element,
                    channelId.element,
                    platformBrand.element,
                    platformOsVersion.element,
                    platformAndroidVersion.element,
                    model.element,
                    regionCode.element,
                    adgModel.element,
                    preview.element,
                    string
                )
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: SystemCondition) {
                // encodeWithTag writes nothing for a null value, so absent fields take no bytes.
                // Fields are written in tag order, 1 through 11.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.build_number)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform_brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.platform_os_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.platform_android_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.region_code)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.adg_model)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.preview)
                // Unknown fields kept from decode are written back after the known ones, so a
                // message decoded and re-encoded here keeps fields this class does not model.
                writer.writeBytes(value.unknownFields)
            }

            // Each term mirrors one write in h, with the same tag and adapter, plus the size of
            // value.unknownFields. Adding or changing a field in h without changing it here makes the two
            // disagree.
            override fun encodedSize(value: SystemCondition): Int {
                // With only version_code = 1 set and no unknown fields, the sum is 2: one byte for
                // the key of tag 2 and one byte for the varint 1.
                return (ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name) +
                        ProtoAdapter.INT32.encodedSizeWithTag(2, value.version_code) +
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.build_number) +
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel_id) +
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform_brand) +
                        ProtoAdapter.STRING.encodedSizeWithTag(6, value.platform_os_version) +
                        ProtoAdapter.INT32.encodedSizeWithTag(7, value.platform_android_version) +
                        ProtoAdapter.STRING.encodedSizeWithTag(8, value.model) +
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.region_code) +
                        ProtoAdapter.INT32.encodedSizeWithTag(10, value.adg_model) +
                        ProtoAdapter.INT32.encodedSizeWithTag(11, value.preview)) + value.unknownFields.size
            }
        }
    }

    /**
     * value.unknownFields takes part in equality, so two messages with identical fields but different unknownFields
     * are not equal.
     */
    override fun equals(other: Any?): Boolean = when {
        // The identity check skips all the field comparisons when both sides are the same
        // instance.
        other === this -> true
        other !is SystemCondition -> false
        else -> unknownFields == other.unknownFields &&
                package_name == other.package_name &&
                version_code == other.version_code &&
                build_number == other.build_number &&
                channel_id == other.channel_id &&
                platform_brand == other.platform_brand &&
                platform_os_version == other.platform_os_version &&
                platform_android_version == other.platform_android_version &&
                model == other.model &&
                region_code == other.region_code &&
                adg_model == other.adg_model &&
                preview == other.preview
    }

    /**
     * value.unknownFields is left out of the hash, but equal objects still hash alike because equals checks
     * every field used here.
     */
    override fun hashCode(): Int {
        // d holds the cached hash code; 0 means not computed yet
        var result = super.hashCode
        // Zero marks the cache as empty. An instance whose computed hash is 0, such as one with
        // every field null, therefore recomputes on each call instead of reading the cache.
        if (result == 0) {
            result = package_name?.hashCode() ?: 0
            // Multiplying by 37 before adding each field makes field order matter, a null adds 0,
            // and Int overflow wraps silently. For example, package_name null and version_code 1
            // give 0 * 37 + 1 = 1 here, and each later null field then multiplies that by 37.
            result = result * 37 + (version_code?.hashCode() ?: 0)
            result = result * 37 + (build_number?.hashCode() ?: 0)
            result = result * 37 + (channel_id?.hashCode() ?: 0)
            result = result * 37 + (platform_brand?.hashCode() ?: 0)
            result = result * 37 + (platform_os_version?.hashCode() ?: 0)
            result = result * 37 + (platform_android_version?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (region_code?.hashCode() ?: 0)
            result = result * 37 + (adg_model?.hashCode() ?: 0)
            result = result * 37 + (preview?.hashCode() ?: 0)
            // Stores the result in the superclass field so that later calls on this immutable
            // instance skip the computation.
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, and values are inserted as they are, without quoting or escaping.
     * An instance with every field null prints SystemCondition{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        package_name?.let { result += """package_name=$it""" }
        version_code?.let { result += """version_code=$it""" }
        build_number?.let { result += """build_number=$it""" }
        channel_id?.let { result += """channel_id=$it""" }
        platform_brand?.let { result += """platform_brand=$it""" }
        platform_os_version?.let { result += """platform_os_version=$it""" }
        platform_android_version?.let { result += """platform_android_version=$it""" }
        model?.let { result += """model=$it""" }
        region_code?.let { result += """region_code=$it""" }
        adg_model?.let { result += """adg_model=$it""" }
        preview?.let { result += """preview=$it""" }
        return result.joinToString(
            prefix = "SystemCondition{",
            separator = ", ",
            postfix = "}"
        )
    }
}
