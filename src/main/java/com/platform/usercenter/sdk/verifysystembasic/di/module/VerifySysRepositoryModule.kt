/*
 * Turns the graph's Retrofit into a VerifySysBasicApi implementation wrapped in the remote data
 * source; the nested bindings module is empty.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [VerifySysRepositoryModule.BaseRepositoryModuleBinds::class])
class VerifySysRepositoryModule {

    @Module
    abstract class BaseRepositoryModuleBinds

    /**
     * 提供远程数据源
     */
    @Provides
    fun provideRemoteDataSource(retrofit: Retrofit):RemoteVerifySysBasicDataSource{
        // Unscoped, so each injection builds a new service proxy and data source.
        val service = retrofit.create(VerifySysBasicApi::class.java)
        return RemoteVerifySysBasicDataSource(service)
    }

}
