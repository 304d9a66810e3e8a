/*
 * Lists message display styles, each carrying an integer code.
 */
package com.ixlalor.store.message.enums

enum class MessageStyle(val value:Int){
    PROMOTION(0),
    NOTIFICATION(1),
    NOT_DATE_PROMOTION(2),
    TITLE(11)
}
