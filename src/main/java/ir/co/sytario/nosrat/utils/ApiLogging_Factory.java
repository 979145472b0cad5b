/*
 * Dagger factory for ApiLogging; get and newInstance each build a new instance, while create
 * returns one factory kept by the InstanceHolder class.
 */
package ir.co.sytario.nosrat.utils;

import dagger.internal.Factory;

public final class ApiLogging_Factory implements Factory<ApiLogging> {
  @Override
  public ApiLogging get() {
    return newInstance();
  }

  public static ApiLogging_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiLogging newInstance() {
    return new ApiLogging();
  }

  public static final class InstanceHolder {
    private static final ApiLogging_Factory INSTANCE = new ApiLogging_Factory();

    private InstanceHolder() {}
  }
}
