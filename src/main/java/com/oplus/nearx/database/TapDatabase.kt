/*
 * Wraps an SQLite database behind the ITapDatabase operations and maps entity classes through an
 * annotation parser that supplies the schema SQL. The constructor builds the parser from the
 * configured table classes and hands a Callback to a framework open helper. Each public operation
 * first applies the optional main-thread guard, then opens the readable or writable database and
 * delegates to DbInjector. Direct calls log any exception and return 0 or null. doInQueue runs
 * work on one shared background thread. doTransaction gives its callback a TransactionDb that
 * works on the same open database without catching errors.
 */
package com.oplus.nearx.database

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.oplus.baselib.utils.TLog
import com.oplus.nearx.database.annotation.parse.DbAnnotationParser
import com.oplus.nearx.database.annotation.parse.IDbAnnotationParser
import com.oplus.nearx.database.param.QueryParam
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TapDatabase(context: Context, dbConfig: DbConfig) : ITapDatabase {
    private var config = dbConfig
    private val parser: IDbAnnotationParser = DbAnnotationParser()
    private val openHelper: SupportSQLiteOpenHelper

    init {
        // An Activity is swapped for its application context so the open helper keeps the
        // longer-lived context instead of the Activity.
        var ctx = context
        if (context is Activity) {
            ctx = context.applicationContext
        }
        // The parser must be initialised before the helper exists, because Callback reads its
        // create and upgrade SQL when the database is first opened.
        parser.initDbConfig(config.dbTableClasses)
        val callback = Callback(config.dbVersion)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(ctx)
            .name(config.dbName)
            .callback(callback)
            .build()
        // Creating the helper does not open the file. The first writableDatabase or
        // readableDatabase access opens it, and that access runs Callback.onCreate or onUpgrade.
        openHelper = FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun close() {
        openHelper.close()
    }

    /**
     * checkMainThread sits outside the try, so its RuntimeException reaches the caller instead of
     * being logged. A failed delete returns 0, just as a delete that matched no rows does.
     */
    override fun delete(whereClause: String?, classType: Class<*>): Int {
        checkMainThread()
        try {
            val db = openHelper.writableDatabase
            return DbInjector.delete(parser, classType, db, whereClause)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return 0
    }

    /**
     * Every TapDatabase instance shares one single-thread executor, so queued jobs run one at a
     * time in the order they were submitted. The job receives this outer instance, whose
     * main-thread guard passes on the executor thread. Exceptions are only logged.
     */
    override fun doInQueue(queueExecutor: DbQueueExecutor) {
        getExecutor().submit(Runnable {
            try {
                queueExecutor.onExecute(this)
            } catch (e: Exception) {
                TLog.warn(t = e)
            }
        })
    }

    override fun doTransaction(callback: IDbTransactionCallback) {
        // Opening the database happens before the try, so a failure to open propagates to the
        // caller and skips the finally block.
        val db = openHelper.writableDatabase
        try {
            db.beginTransaction()
            val result = callback.onTransaction(TransactionDb(db, parser))
            // The work is committed only when the callback returns true. A false result, or an
            // exception caught below, leaves the transaction unmarked, so endTransactionSafety
            // rolls it back.
            if (result)
                db.setTransactionSuccessful()
        } catch (e: Exception) {
            TLog.warn(t = e)
        }finally {
            db.endTransactionSafety()
        }
    }

    override fun execSql(sql: String) {
        checkMainThread()
        try {
            val db = openHelper.writableDatabase
            db.execSQL(sql)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
    }

    /**
     * Returns null on any exception, so callers cannot tell a failed insert from one that had
     * nothing to report without checking for null.
     */
    override fun insert(entityList: List<*>, insertType: ITapDatabase.InsertType): Array<Long>? {
        checkMainThread()
        try {
            val db = openHelper.writableDatabase
            return DbInjector.insert(parser, db, entityList, insertType)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return null
    }

    override fun query(queryParam: QueryParam, classType: Class<*>): List<*>? {
        checkMainThread()
        try {
            val db = openHelper.readableDatabase
            return DbInjector.queryEntities(parser, classType, db, queryParam)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return null
    }

    override fun queryContent(queryParam: QueryParam, classType: Class<*>): List<*>? {
        checkMainThread()
        try {
            val db = openHelper.readableDatabase
            return DbInjector.queryValues(parser, classType, db, queryParam)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return null
    }

    override fun rawQuery(sql: String, classType: Class<*>): List<*>? {
        checkMainThread()
        try {
            val db = openHelper.readableDatabase
            return DbInjector.queryEntitiesBySql(parser, classType, db, sql)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return null
    }

    override fun rawQueryContent(sql: String): List<*>? {
        checkMainThread()
        try {
            val db = openHelper.readableDatabase
            return DbInjector.queryValuesBySql(db, sql)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return null
    }

    override fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int {
        checkMainThread()
        try {
            val db = openHelper.writableDatabase
            return DbInjector.update(parser, db, values, classType, whereClause)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return 0
    }

    /**
     * Throws only when mainIOCheck is enabled and the calling thread's looper is the main looper.
     * A worker thread without a looper has myLooper() null, which never equals the main looper, so
     * the call goes ahead.
     */
    private fun checkMainThread() {
        if (config.mainIOCheck) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw RuntimeException("should not run sqlite on main thread")
            }
        }
    }

    /**
     * The version given to the superclass is the configured dbVersion, and the helper compares it
     * with the version stored in the file to choose between onCreate and onUpgrade.
     */
    inner class Callback(version: Int) : SupportSQLiteOpenHelper.Callback(version) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            parser.getCreateSql()?.forEach {
                db.execSQL(it)
            }
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // An equal or lower new version runs no SQL here.
            if (oldVersion >= newVersion)
                return
            // The parser chooses the upgrade statements from oldVersion, and they run in the order
            // it returns them.
            parser.getUpdateSql(oldVersion)?.forEach {
                db.execSQL(it)
            }
        }

    }

    /**
     * Runs directly on the database already inside doTransaction's transaction, with no
     * main-thread guard and no try/catch. Any exception therefore reaches doTransaction, which
     * then skips the commit. Close, queueing and nested transactions are refused with
     * UnsupportedOperationException.
     */
    inner class TransactionDb(private val mDb: SupportSQLiteDatabase, private val mParser: IDbAnnotationParser) : ITapDatabase {

        override fun close() {
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun delete(whereClause: String?, classType: Class<*>): Int {
            return DbInjector.delete(mParser, classType, mDb, whereClause)
        }

        override fun doInQueue(queueExecutor: DbQueueExecutor) {
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun doTransaction(callback: IDbTransactionCallback) {
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun execSql(sql: String) {
            mDb.execSQL(sql)
        }

        override fun insert(entityList: List<*>, insertType: ITapDatabase.InsertType): Array<Long>? {
            return DbInjector.insert(mParser, mDb, entityList, insertType)
        }

        override fun query(queryParam: QueryParam, classType: Class<*>): List<*>? {
            return DbInjector.queryEntities(mParser, classType, mDb, queryParam)
        }

        override fun queryContent(queryParam: QueryParam, classType: Class<*>): List<*>? {
            return DbInjector.queryValues(mParser, classType, mDb, queryParam)
        }

        override fun rawQuery(sql: String, classType: Class<*>): List<*>? {
            return DbInjector.queryEntitiesBySql(mParser, classType, mDb, sql)
        }

        override fun rawQueryContent(sql: String): List<*>? {
            return DbInjector.queryValuesBySql(mDb, sql)
        }

        override fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int {
            return DbInjector.update(mParser, mDb, values, classType, whereClause)
        }

    }

    companion object {
        /**
         * The executor is created on the first getExecutor call, under a lock, so concurrent first
         * callers still get a single shared thread.
         */
        private val sExecutor = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Executors.newSingleThreadExecutor() }
        fun getExecutor(): ExecutorService {
            return sExecutor.value
        }
    }
}
