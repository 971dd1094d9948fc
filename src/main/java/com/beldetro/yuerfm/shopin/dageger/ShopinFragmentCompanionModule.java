/*
 * Dagger module that satisfies requests for ShopinContract.Model with a ShopinModel instance built
 * by Dagger.
 */
package com.beldetro.yuerfm.shopin.dageger;

import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.shopin.mvp.model.ShopinModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopinFragmentCompanionModule {

    @Binds
    abstract ShopinContract.Model bindBaseHomeModel(ShopinModel model);


}
