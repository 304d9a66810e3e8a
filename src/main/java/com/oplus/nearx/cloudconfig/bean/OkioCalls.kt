package com.oplus.nearx.cloudconfig.bean

import java.io.File
import okio.BufferedSink
import okio.GzipSource
import okio.Sink
import okio.Source

// okio helpers in the plain-call form the plugin task calls
fun fileToSink(file: File): Sink = file.toSink()
fun fileToSource(file: File): Source = file.toSource()
fun sinkToBuffer(sink: Sink): BufferedSink = sink.toBuffer()
fun sourceToGzip(source: Source): GzipSource = source.toGzip()
