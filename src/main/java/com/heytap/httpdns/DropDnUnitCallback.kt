/*
 * Deletes domain-unit rows for one host inside a database transaction, narrowing the match to aug
 * when aug is set; set host and aug before the callback runs.
 */
package com.heytap.httpdns

import com.heytap.baselib.database.IDbTransactionCallback
import com.heytap.baselib.database.ITapDatabase
import com.heytap.httpdns.domainUnit.DomainUnitEntity

class DropDnUnitCallback : IDbTransactionCallback {
    var aug: String? = null
    var host: String? = null
    override fun onTransaction(db: ITapDatabase): Boolean {
        // A null or empty aug removes every row stored for host.
        if (aug.isNullOrEmpty()) {
            db.delete("host = '${escapeSqlValue(host)}'",
                    DomainUnitEntity::class.java)
        } else {
            db.delete("host='${escapeSqlValue(host)}' and aug='${escapeSqlValue(aug)}'",
                    DomainUnitEntity::class.java)
        }
        return true
    }
}
