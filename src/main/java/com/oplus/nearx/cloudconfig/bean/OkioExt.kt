/*
 * Wraps file, stream, buffer and gzip conversions as named extension functions so download code
 * can chain them; each one only forwards to the to... call of the same name on its receiver.
 */
package com.oplus.nearx.cloudconfig.bean

import java.io.File
import java.io.InputStream
import okio.BufferedSink
import okio.BufferedSource
import okio.GzipSource
import okio.Sink
import okio.Source

// okio helpers in the extension form the download tasks call
fun File.fileToSink(): Sink = toSink()
fun File.fileToSource(): Source = toSource()
fun Sink.sinkToBuffer(): BufferedSink = toBuffer()
fun Source.sourceToBuffer(): BufferedSource = toBuffer()
fun Source.sourceToGzip(): GzipSource = toGzip()
fun InputStream.inputStreamToSource(): Source = toSource()
