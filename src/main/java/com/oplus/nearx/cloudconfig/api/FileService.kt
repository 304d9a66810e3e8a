/*
 * Interface for file-type configs: get one config's file, list all of them, or observe a config's
 * file as it changes.
 */
package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.observable.Observable
import java.io.File

/** Access to file-type configs. */
interface FileService {
    fun file(configId: String): File?
    fun listFiles(): List<File>
    fun observeFile(configId: String): Observable<File>
}
