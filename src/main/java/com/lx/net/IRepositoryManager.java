/*
 * Source of backend service objects that models hold through BaseModel.
 */
package com.lx.net;

public interface IRepositoryManager {

    /**
     * The Retrofit implementation of a service interface, made once and reused.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
