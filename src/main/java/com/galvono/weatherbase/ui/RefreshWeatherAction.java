/*
 * A no-argument Kotlin function object that asks the held WeatherFragment to start updating
 * weather information each time it is invoked, and then returns Unit.
 */
package com.galvono.weatherbase.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RefreshWeatherAction extends Lambda implements Function0 {
   public final WeatherFragment fragment;

   public RefreshWeatherAction(WeatherFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.startUpdateWeatherInfo();
      return Unit.INSTANCE;
   }
}
