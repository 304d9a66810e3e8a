/*
 * Nested objects that hold only a private DESede algorithm name for CBC.
 */
package com.heytap.common.util

object ThreeDes {

    object CBC {

        private const val ALGORITHM = "DESede"
    }
}
