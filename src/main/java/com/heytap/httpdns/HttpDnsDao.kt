/*
 * Stores HTTP DNS data in a TapDatabase: domain-unit entries, whitelist domains, server host
 * lists, address records and their per-IP rows. A single shared instance is built by getOrCreate,
 * which creates the database and assigns the lateinit database field before publishing the
 * instance; every other method reads that field. Writes run inside doTransaction callbacks that
 * usually delete the old rows by key and then insert, so one replacement is applied as a unit.
 * Every method catches Exception, logs a fixed message without the exception, and returns an empty
 * collection, null or nothing instead of throwing.
 */
package com.heytap.httpdns

import android.content.ContentValues
import android.content.Context
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.IDbTransactionCallback
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.baselib.database.param.QueryParam
import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.domainUnit.DomainUnitEntity
import com.heytap.httpdns.serverHost.ServerHostInfo
import com.heytap.httpdns.whilteList.DomainWhiteEntity
import okhttp3.httpdns.IpInfo

/**
 * Escapes single quotes so a value can be embedded in a quoted SQL literal.
 */
internal fun escapeSqlValue(value: Any?): String = value.toString().replace("'", "''")

/**
 * DNS DAO.
 *
 * @param logger [Logger] instance, can be null.
 * @param processFlag Process flag to distinguish different process, can be null.
 * @constructor Private constructor.
 */
class HttpDnsDao private constructor(private val logger: Logger?, private var processFlag: String?) {
    // Computed once from processFlag: null or empty gives net_okhttp_v3.db, while flag abc gives
    // net_okhttp_v3_abc.db, so each flag gets its own database file.
    val dbName: String by lazy {
        if (processFlag.isNullOrEmpty()) {
            "net_okhttp_v3.db"
        } else {
            "net_okhttp_v3_${processFlag}.db"
        }
    }

    // Assigned only in getOrCreate, right after construction and before the instance becomes
    // visible to other callers.
    lateinit var database: TapDatabase

    // Inserts without deleting first, so existing rows that do not conflict with dnList stay in
    // place, unlike updateWhiteDomainList.
    fun addWhiteList(dnList: List<DomainWhiteEntity>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    db.insert(dnList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "addWhiteList sqlite error")
        }
    }

    // Uses the same matching rule as DropDnUnitCallback: an empty aug clears all rows for host,
    // otherwise only rows with both host and aug go. Values are quoted through escapeSqlValue, so
    // host O'x is written into the condition as O''x.
    fun clearDnUnitSet(host: String, aug: String) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    val del = if (aug.stringOrEmpty().isEmpty()) {
                        db.delete("host = '${escapeSqlValue(host)}'",
                                DomainUnitEntity::class.java)
                    } else {
                        db.delete("host='${escapeSqlValue(host)}' and aug='${escapeSqlValue(aug)}'",
                                DomainUnitEntity::class.java)
                    }
                    logger?.debug(TAG, "updateDnUnitSet del $host: $del")
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "clearDnUnitSet sqlite error")
        }
    }

    // Host is passed as a bound argument rather than built into the string; a null query result
    // and any exception both yield an empty list.
    fun getDnUnitSet(host: String): List<DomainUnitEntity> {
        return try {
            // The limit of 10000 caps how many rows this and the other reads return.
            database.query(QueryParam(selection = "host = ?", selectionArgs = arrayOf(host), limit = "10000"),
                    DomainUnitEntity::class.java) ?: emptyList()
        } catch (e: Exception) {
            logger?.error(TAG, "getDnUnitSet sqlite error")
            emptyList()
        }
    }

    fun getWhiteDomainList(): List<DomainWhiteEntity> {
        return try {
            database.query(QueryParam(limit = "10000"),
                    DomainWhiteEntity::class.java) ?: emptyList()
        } catch (e: Exception) {
            logger?.error(TAG, "getWhiteDomainList sqlite error")
            emptyList()
        }
    }

    // All per-entry deletes run before the single insert, so they cannot remove rows inserted from
    // this same list. A conflicting insert replaces the existing row.
    fun insertOrReplaceIpInfo(ipList: List<IpInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    ipList.forEach { ipInfo ->
                        db.delete("host = '${escapeSqlValue(ipInfo.host)}' AND carrier = '${escapeSqlValue(ipInfo.carrier)}' AND dnsType = '${ipInfo.dnsType}'",
                                IpInfo::class.java)
                    }
                    db.insert(ipList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "insertOrReplaceIpInfo sqlite error")
        }
    }

    // Reads the first AddressInfo for the key, then overwrites its ipList with the current IpInfo
    // rows for the same host, dnsType and carrier. The IpInfo query runs even when no address row
    // exists. If it returns null, the ipList loaded with the address is kept.
    fun queryAddressInfoList(host: String, dnsType: DnsType, carrier: String): AddressInfo? {
        return try {
            val r = database.query(QueryParam(
                    selection = "host = ? AND dnsType = ? AND carrier = ?",
                    selectionArgs = arrayOf(host, dnsType.value().toString(), carrier),
                    limit = "10000"),
                    AddressInfo::class.java)?.firstOrNull()
            // 进行一次ip信息查询，刷新address中的ip列表
            val ips = queryIpInfoList(host, dnsType, carrier)
            if (r != null) {
                ips?.let {
                    r.ipList.clear()
                    r.ipList.addAll(it)
                }
            }
            r
        } catch (e: Exception) {
            logger?.error(TAG, "queryAddressInfoList sqlite error")
            null
        }
    }

    // Keys are host followed directly by carrier with no separator, so host a.com with carrier cm
    // gives the key a.comcm.
    fun queryIpInfoByType(dnsType: DnsType): Map<String, List<IpInfo>> {
        return try {
            database.query(QueryParam(
                    selection = "dnsType = ?",
                    selectionArgs = arrayOf(dnsType.value().toString()),
                    limit = "10000"),
                    IpInfo::class.java)?.groupBy {
                "${it.host}${it.carrier}"
            }
                    ?: emptyMap()
        } catch (e: Exception) {
            logger?.error(TAG, "queryIpInfoByType sqlite error")
            emptyMap()
        }
    }

    // Unlike the list readers above, a failure returns null rather than an empty list;
    // queryAddressInfoList relies on that to keep its loaded ipList.
    fun queryIpInfoList(host: String, dnsType: DnsType, carrier: String): List<IpInfo>? {
        return try {
            database.query(QueryParam(
                    selection = "host = ? AND dnsType = ? AND carrier = ?",
                    selectionArgs = arrayOf(host, dnsType.value().toString(), carrier),
                    limit = "10000"),
                    IpInfo::class.java)
        } catch (e: Exception) {
            logger?.error(TAG, "queryIpInfoList sqlite error")
            null
        }
    }

    // Returns every stored server entry up to the row limit, or null when the query fails.
    fun queryServerHostList(): List<ServerHostInfo>? {
        return try {
            database.query(QueryParam(limit = "10000"), ServerHostInfo::class.java)
        } catch (e: Exception) {
            logger?.error(TAG, "queryServerHostList sqlite error")
            null
        }
    }

    // Matches on presetHost, the same column that updateServerHostList deletes by.
    fun queryServerListByHost(host: String): List<ServerHostInfo>? {
        return try {
            database.query(QueryParam(
                    selection = "presetHost = ?",
                    selectionArgs = arrayOf(host),
                    limit = "10000"),
                    ServerHostInfo::class.java)
        } catch (e: Exception) {
            logger?.error(TAG, "queryServerListByHost sqlite error")
            null
        }
    }

    // Replaces the address row and its IP rows for one host, carrier and dnsType within one
    // transaction, so queryAddressInfoList never mixes an old address with new IPs written here.
    fun updateAddressInfos(addressInfo: AddressInfo) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    db.delete(
                            "host = '${escapeSqlValue(addressInfo.host)}' AND carrier = '${escapeSqlValue(addressInfo.carrier)}' AND dnsType = '${addressInfo.dnsType}'",
                            AddressInfo::class.java)
                    db.insert(listOf(addressInfo),
                            ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    // IpInfo rows for this key that are not in addressInfo.ipList are removed, so
                    // the IP list is replaced rather than merged.
                    db.delete(
                            "host = '${escapeSqlValue(addressInfo.host)}' AND carrier = '${escapeSqlValue(addressInfo.carrier)}' AND dnsType = '${addressInfo.dnsType}'",
                            IpInfo::class.java)
                    db.insert(addressInfo.ipList,
                            ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "updateAddressInfos sqlite error")
        }
    }


    // Deletes with the same host and aug rule as clearDnUnitSet, then inserts setInfo. When aug is
    // empty, every row for the host goes before the insert, not just the matching set.
    fun updateDnUnitSet(setInfo: DomainUnitEntity) {
        try {
            val host = setInfo.host
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    val del = if (setInfo.aug.stringOrEmpty().isEmpty()) {
                        db.delete("host = '${escapeSqlValue(host)}'",
                                DomainUnitEntity::class.java)
                    } else {
                        db.delete("host='${escapeSqlValue(host)}' and aug='${escapeSqlValue(setInfo.aug)}'",
                                DomainUnitEntity::class.java)
                    }
                    val insert = db.insert(listOf(setInfo),
                            ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    // Logs the delete result and the first element of the insert result, which may
                    // be null.
                    logger?.debug(TAG,
                            "updateDnUnitSet del $setInfo: $del and insertRet:${insert?.firstOrNull()}")
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "updateDnUnitSet sqlite error")
        }
    }

    // Writes only failCount, failTime and failMsg, to rows matching all six key columns. An entry
    // with no matching row changes nothing and is not inserted. Each update result is logged per
    // entry.
    fun updateIpInfo(ipList: List<IpInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    ipList.forEach { ipInfo ->
                        val cv = ContentValues()
                        cv.put("failCount", ipInfo.failCount)
                        cv.put("failTime", ipInfo.failTime)
                        cv.put("failMsg", ipInfo.failMsg)

                        val update = db.update(cv,
                                "host = '${escapeSqlValue(ipInfo.host)}' AND carrier = '${escapeSqlValue(ipInfo.carrier)}' AND dnsType = '${ipInfo.dnsType}' AND ip = '${escapeSqlValue(ipInfo.ip)}' AND port = '${ipInfo.port}' AND dn_unit_set = '${escapeSqlValue(ipInfo.dnUnitSet)}'",
                                IpInfo::class.java)

                        logger?.error(TAG, "updateIpInfo $ipInfo result $update")
                    }
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "updateIpInfo sqlite error")
        }
    }

    // Removes every server entry for presetHost, sets each new entry's carrier to
    // carrier.stringOrEmpty(), and inserts the list. The assignment changes the caller's objects
    // as well.
    fun updateServerHostList(presetHost: String, carrier: String?, list: List<ServerHostInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    db.delete("presetHost = '${escapeSqlValue(presetHost)}'", ServerHostInfo::class.java)
                    list.forEach {
                        it.carrier = carrier.stringOrEmpty()
                    }
                    db.insert(list, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "updateServerHostList sqlite error")
        }
    }

    // Runs a delete with an empty selection before inserting, unlike addWhiteList, which only
    // inserts; both steps share one transaction.
    fun updateWhiteDomainList(dnList: List<DomainWhiteEntity>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    db.delete("", DomainWhiteEntity::class.java)
                    db.insert(dnList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.error(TAG, "updateWhiteDomainList sqlite error")
        }
    }

    companion object {
        private const val TAG = "HttpDnsDao"

        /**
         * Volatile, so a thread reading instance outside the lock sees an object whose database
         * field is already set.
         */
        @Volatile
        private var instance: HttpDnsDao? = null

        /**
         * Uses double-checked locking. The first call builds the instance; later calls return it
         * and ignore their context, logger and processFlag. Because dbName is read here,
         * processFlag fixes the file name at creation.
         */
        fun getOrCreate(
            context: Context,
            logger: Logger? = null,
            processFlag: String? = "",
            appIdSuffix: String = ""
        ): HttpDnsDao {
            return instance ?: synchronized(HttpDnsDao::class.java) {
                instance ?: HttpDnsDao(logger, processFlag).also {
                    // Builds the database with dbName, version 1 and the entity classes, before
                    // instance is assigned.
                    it.database = TapDatabase(context,
                            DbConfig(it.dbName,
                                    1,
                                    arrayOf(DomainUnitEntity::class.java,
                                            DomainWhiteEntity::class.java,
                                            ServerHostInfo::class.java,
                                            IpInfo::class.java,
                                            DomainUnitEntity::class.java,
                                            AddressInfo::class.java)))
                    instance = it
                }
            }
        }
    }
}
