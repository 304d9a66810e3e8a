package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.database.annotation.DbEntity
import com.oplus.nearx.database.annotation.DbFiled

/**
 * One row of a database-type config (table config_entity of the downloaded database): up to 20 text columns,
 * read into the fields of an entity class by @FieldIndex.
 */
@DbEntity(tableName = "config_entity")
class CoreEntity(
    @DbFiled(dbColumnName = "_id") var key: Long = 0L,
    @DbFiled(dbColumnName = "data1") var data1: String? = null,
    @DbFiled(dbColumnName = "data2") var data2: String? = null,
    @DbFiled(dbColumnName = "data3") var data3: String? = null,
    @DbFiled(dbColumnName = "data4") var data4: String? = null,
    @DbFiled(dbColumnName = "data5") var data5: String? = null,
    @DbFiled(dbColumnName = "data6") var data6: String? = null,
    @DbFiled(dbColumnName = "data7") var data7: String? = null,
    @DbFiled(dbColumnName = "data8") var data8: String? = null,
    @DbFiled(dbColumnName = "data9") var data9: String? = null,
    @DbFiled(dbColumnName = "data10") var data10: String? = null,
    @DbFiled(dbColumnName = "data11") var data11: String? = null,
    @DbFiled(dbColumnName = "data12") var data12: String? = null,
    @DbFiled(dbColumnName = "data13") var data13: String? = null,
    @DbFiled(dbColumnName = "data14") var data14: String? = null,
    @DbFiled(dbColumnName = "data15") var data15: String? = null,
    @DbFiled(dbColumnName = "data16") var data16: String? = null,
    @DbFiled(dbColumnName = "data17") var data17: String? = null,
    @DbFiled(dbColumnName = "data18") var data18: String? = null,
    @DbFiled(dbColumnName = "data19") var data19: String? = null,
    @DbFiled(dbColumnName = "data20") var data20: String? = null,
)
