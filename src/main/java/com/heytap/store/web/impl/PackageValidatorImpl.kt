/*
 * Checks a package file against the MD5 hash in its PackageInfo and reports the result through an
 * Observable that runs on the IO scheduler. validate opens the file, hashes it with computeMd5,
 * then emits one empty string and completes on a match. A missing stream, a failed hash, a
 * mismatch or an exception is turned into an error through emitErrorSafely.
 */
package com.heytap.store.web.impl

import android.content.Context
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.PackageValidator
import com.heytap.store.web.utils.FileUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

class PackageValidatorImpl : PackageValidator {

    private fun computeMd5(inputStream: InputStream): String? {
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)

        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            while (true) {
                val read = inputStream.read(buffer)
                // read returns -1 at end of stream, and a zero-length read also ends the loop.
                if (read <= 0) break
                messageDigest.update(buffer, 0, read)
            }
            val md5Bytes = messageDigest.digest()
            // toString(16) drops leading zeros, so %32s left-pads with spaces that become '0'; a
            // digest starting with byte 0x0a gives 31 hex chars, padded to "0a…".
            String.format("%32s", BigInteger(1, md5Bytes).toString(16)).replace(' ', '0')
        } catch (e: Exception) {
            // A null result makes validate treat the file as a mismatch.
            null
        }
    }

    private fun emitErrorSafely(emitter: ObservableEmitter<*>, error: Throwable) {
        if (!emitter.isDisposed) {
            try {
                @Suppress("UNCHECKED_CAST")
                (emitter as ObservableEmitter<Any>).tryOnError(error)
            } catch (e: Exception) {
            }
        }
    }

    override fun validate(context: Context, packageInfo: PackageInfo?): Observable<Any> {
        return Observable.create<Any> { emitter ->
            try {
                if (emitter.isDisposed) return@create

                // 打开安装包文件流，为空时发出错误
                val stream = FileUtils.openInputStream(FileUtils.getPackageFilePath(context, packageInfo))
                if (stream == null) {
                    emitErrorSafely(emitter, Throwable())
                    return@create
                }

                // use closes the stream even on the early returns below.
                stream.use { inputStream ->
                    val md5Hash = computeMd5(inputStream)

                    // A null packageInfo or hash means no match, and the comparison is
                    // case-sensitive against lowercase hex.
                    val isMatch = md5Hash != null && packageInfo?.md5Hash == md5Hash
                    // Disposal is checked again because hashing a large file can take long.
                    if (emitter.isDisposed) return@create

                    if (isMatch) {
                        emitter.onNext("")
                        emitter.onComplete()
                    } else {
                        emitErrorSafely(emitter, Throwable())
                    }
                }

            } catch (e: Exception) {
                emitErrorSafely(emitter, e)
            }
        }.subscribeOn(Schedulers.io())
    }
}
