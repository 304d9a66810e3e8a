/*
 * Wires this module's object graph with Dagger. Factory.create checks its arguments and builds the
 * app-level component. Its initialize chains a log interceptor, a network module and a Retrofit
 * instance, and each is cached once per component. Each VerifySystemBasicComponentImpl, obtained
 * through provideVerifySystemBasicComponentFactory, reuses that Retrofit provider and builds its
 * own cached data source, repository, protocol helper and view-model factory. Its inject methods
 * then hand the view-model factory to activities, fragments and the captcha executor, as a
 * provider, a resolved instance or both.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule_ProvideLogInterceptorFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNetworkModuleFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNormalRetrofitFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory;
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository_Factory;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory_Factory;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider logInterceptorProvider;
    private Provider networkModuleProvider;
    private Provider retrofitProvider;

    /**
     * Lets the inner subcomponent read the parent's Retrofit provider, so every subcomponent
     * shares the one Retrofit that this component caches.
     */
    static Provider getRetrofitProvider(DaggerApplicationComponent daggerApplicationComponent) {
        return daggerApplicationComponent.retrofitProvider;
    }

    /**
     * Entry point for building the graph; Factory.create lists the required arguments.
     */
    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Providers are built upstream first because each factory receives the provider it depends on.
     * The network module takes the interceptor provider, and Retrofit takes the network module
     * provider. DoubleCheck wraps each one so that the first get() creates the object and later
     * calls return the same object. Nothing is instantiated here, only the provider chain.
     */
    private void initialize(VerifySysNetworkModule verifySysNetworkModule, VerifySysNetworkConfigModule verifySysNetworkConfigModule, Context context) {
        Provider logInterceptor = DoubleCheck.provider(VerifySysNetworkConfigModule_ProvideLogInterceptorFactory.create(verifySysNetworkConfigModule));
        this.logInterceptorProvider = logInterceptor;
        Provider networkModule = DoubleCheck.provider(VerifySysNetworkModule_ProvideNetworkModuleFactory.create(verifySysNetworkModule, logInterceptor));
        this.networkModuleProvider = networkModule;
        this.retrofitProvider = DoubleCheck.provider(VerifySysNetworkModule_ProvideNormalRetrofitFactory.create(verifySysNetworkModule, networkModule));
    }

    @Override
    public Retrofit getRetrofit() {
        return (Retrofit) this.retrofitProvider.get();
    }

    @Override
    public VerifySystemBasicComponent.Factory provideVerifySystemBasicComponentFactory() {
        return new VerifySystemBasicComponentFactory();
    }

    private DaggerApplicationComponent(VerifySysNetworkModule verifySysNetworkModule, VerifySysNetworkConfigModule verifySysNetworkConfigModule, Context context) {
        initialize(verifySysNetworkModule, verifySysNetworkConfigModule, context);
    }

    private static final class Factory implements ApplicationComponent.Factory {
        @Override
        public ApplicationComponent create(Context context, VerifySysNetworkModule verifySysNetworkModule) {
            // A null context or network module fails here rather than later in the graph. The
            // config module is always created fresh and cannot be supplied by the caller.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(verifySysNetworkModule);
            return new DaggerApplicationComponent(verifySysNetworkModule, new VerifySysNetworkConfigModule(), context);
        }
    }

    /**
     * Non-static inner class, so the subcomponent it builds can reach the enclosing component's
     * Retrofit provider.
     */
    private final class VerifySystemBasicComponentFactory implements VerifySystemBasicComponent.Factory {
        @Override
        public VerifySystemBasicComponent create() {
            return new VerifySystemBasicComponentImpl(new VerifySysRepositoryModule(), new HelperModule());
        }
    }

    /**
     * Scope for the verification screens. Objects wrapped in DoubleCheck here live as long as this
     * instance, while basicViewModelProvider creates a new VerifySysBasicViewModel on each get().
     */
    private final class VerifySystemBasicComponentImpl implements VerifySystemBasicComponent {
        private Provider basicViewModelProvider;
        private Provider dataSourceProvider;
        private Provider protocolHelperProvider;
        private Provider repositoryFactoryProvider;
        private Provider repositoryProvider;
        private Provider viewModelFactoryProvider;
        private Provider viewModelMapProvider;

        /**
         * Sets no members on the fragment.
         */
        @Override
        public void inject(TeenageFragment teenageFragment) {
        }

        private VerifySystemBasicComponentImpl(VerifySysRepositoryModule verifySysRepositoryModule, HelperModule helperModule) {
            initialize(verifySysRepositoryModule, helperModule);
        }

        private void initialize(VerifySysRepositoryModule verifySysRepositoryModule, HelperModule helperModule) {
            // The data source is created from the parent's Retrofit provider, so the Retrofit it
            // uses is the one cached by the enclosing component.
            Provider dataSource = DoubleCheck.provider(VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory.create(verifySysRepositoryModule, DaggerApplicationComponent.getRetrofitProvider(DaggerApplicationComponent.this)));
            this.dataSourceProvider = dataSource;
            Provider repositoryFactory = VerifySysBasicRepository_Factory.create(dataSource);
            this.repositoryFactoryProvider = repositoryFactory;
            // The raw repository factory is kept in a field, but the view models are built from
            // the DoubleCheck-wrapped provider, so every view model from this subcomponent shares
            // one repository.
            this.repositoryProvider = DoubleCheck.provider(repositoryFactory);
            this.protocolHelperProvider = DoubleCheck.provider(HelperModule_ProvideProtocolHelperFactory.create(helperModule));
            this.basicViewModelProvider = VerifySysBasicViewModel_Factory.create(this.repositoryProvider, this.protocolHelperProvider);
            // Maps each view-model class to the provider that builds it. The builder is sized for
            // the two entries added.
            Provider viewModelMap = MapProviderFactory.builder(2).put(VerifySysBasicViewModel.class, this.basicViewModelProvider).put(SessionViewModel.class, SessionViewModel_Factory.getInstance()).build();
            this.viewModelMapProvider = viewModelMap;
            // The view-model factory receives the map provider and is cached, so every inject
            // target gets the same factory instance.
            this.viewModelFactoryProvider = DoubleCheck.provider(VerifySysViewModelFactory_Factory.create(viewModelMap));
        }

        private GetCaptchaExecutor injectGetCaptchaExecutor(GetCaptchaExecutor getCaptchaExecutor) {
            // Hands over the provider object itself rather than calling get().
            GetCaptchaExecutor_MembersInjector.injectFactory(getCaptchaExecutor, this.viewModelFactoryProvider);
            return getCaptchaExecutor;
        }

        private SelectCountryH5ContainerFragment injectSelectCountryFragment(SelectCountryH5ContainerFragment selectCountryH5ContainerFragment) {
            SelectCountryH5ContainerFragment_MembersInjector.injectViewModelFactory(selectCountryH5ContainerFragment, this.viewModelFactoryProvider);
            return selectCountryH5ContainerFragment;
        }

        private TeenageAuthActivity injectTeenageAuthActivity(TeenageAuthActivity teenageAuthActivity) {
            TeenageAuthActivity_MembersInjector.injectMFactoryProvider(teenageAuthActivity, this.viewModelFactoryProvider);
            // Injects both the provider and its resolved value. Because the provider is cached,
            // both refer to the same factory.
            TeenageAuthActivity_MembersInjector.injectMFactory(teenageAuthActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
            return teenageAuthActivity;
        }

        private VerifySysMainFragment injectMainFragment(VerifySysMainFragment verifySysMainFragment) {
            VerifySysMainFragment_MembersInjector.injectFactory(verifySysMainFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
            return verifySysMainFragment;
        }

        private VerifySystemBasicMainActivity injectMainActivity(VerifySystemBasicMainActivity verifySystemBasicMainActivity) {
            // Also injects this subcomponent into the activity, alongside the factory provider and
            // the resolved factory.
            VerifySystemBasicMainActivity_MembersInjector.injectComponent(verifySystemBasicMainActivity, this);
            VerifySystemBasicMainActivity_MembersInjector.injectMFactoryProvider(verifySystemBasicMainActivity, this.viewModelFactoryProvider);
            VerifySystemBasicMainActivity_MembersInjector.injectMFactory(verifySystemBasicMainActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
            return verifySystemBasicMainActivity;
        }

        @Override
        public void inject(GetCaptchaExecutor getCaptchaExecutor) {
            injectGetCaptchaExecutor(getCaptchaExecutor);
        }

        @Override
        public void inject(SelectCountryH5ContainerFragment selectCountryH5ContainerFragment) {
            injectSelectCountryFragment(selectCountryH5ContainerFragment);
        }

        @Override
        public void inject(VerifySysMainFragment verifySysMainFragment) {
            injectMainFragment(verifySysMainFragment);
        }

        @Override
        public void inject(TeenageAuthActivity teenageAuthActivity) {
            injectTeenageAuthActivity(teenageAuthActivity);
        }

        @Override
        public void inject(VerifySystemBasicMainActivity verifySystemBasicMainActivity) {
            injectMainActivity(verifySystemBasicMainActivity);
        }
    }
}
