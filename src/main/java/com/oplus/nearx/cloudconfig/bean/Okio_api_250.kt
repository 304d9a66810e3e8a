/*
 * Thin extension wrappers over Okio for sink and source creation, buffering and gzip framing. gzip
 * and unGzip chain them to compress and decompress whole byte arrays in memory.
 */
package com.oplus.nearx.cloudconfig.bean

import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.GzipSink
import okio.GzipSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream

// Gzip-compresses this byte array.
internal  fun ByteArray.gzip(): ByteArray {
    // The inner use closes the gzip sink before toByteArray runs. Closing writes the gzip trailer,
    // so reading the bytes earlier would give incomplete output.
    ByteArrayOutputStream(this.size).use { oss ->
        oss.toSink().toGzip().toBuffer().use {
            it.write(this)
        }
        return oss.toByteArray()
    }
}
 /**
  * Byte length of the ByteString; PluginInfo uses it to size its unknown fields.
  */
 fun ByteString.sizes(): Int {
   return this.size
}

internal fun Sink.toBuffer(): BufferedSink{
    return this.buffer()
}

 internal fun Source.toBuffer(): BufferedSource{
    return this.buffer()
}
internal fun Sink.toGzip(): GzipSink{
   return GzipSink(this)
}
 fun Source.toGzip(): GzipSource{
   return GzipSource(this)
}

internal fun File.toSink(): Sink {
    return this.sink()
}
 internal fun OutputStream.toSink(): Sink {
   return this.sink()
}
internal fun File.toSource(): Source {
    return this.source()
}

internal fun InputStream.toSource(): Source {
    return this.source()
}
// Decompresses gzip-compressed bytes.
 fun ByteArray.unGzip(): ByteArray {

     // readByteArray drains the source to its end. GzipSource raises an IOException on malformed
     // gzip data.
     val buff=GzipSource(ByteArrayInputStream(this).source()).buffer()
     val result= buff.readByteArray()
     buff.close()
     return result
}
