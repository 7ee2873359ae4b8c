/*
 * Runtime-retained scope annotation letting the injector reuse one instance within this scope.
 */
package com.evriro.app.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
