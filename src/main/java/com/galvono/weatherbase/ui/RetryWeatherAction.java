package com.galvono.weatherbase.ui;

import lambdas.LambdaBase;

import functions.NoArgFunction;

import core.EmptyResult;

/**
 * This callback has the same behaviour as RefreshWeatherAction: invoking it starts a weather
 * update.
 */
public final class RetryWeatherAction extends LambdaBase implements NoArgFunction {
   public final WeatherFragment fragment;

   public RetryWeatherAction(WeatherFragment fragment) {
      // The 0 passed to the superclass is the arity, which matches NoArgFunction.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.startUpdateWeatherInfo();
      return EmptyResult.INSTANCE;
   }
}
