/*
 * Lists region flags, each carrying its own name as its string value.
 */
package com.ixlalor.store.global

enum class AppFlag(val value: String) {
    INDIA("INDIA"),
    NA("NA"),
    EU("EU");
}
