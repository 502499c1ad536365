package com.talvinor.air.dagger.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 与Fragment生命周期相同的作用域
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
