/*
 * Runtime-retained, documented qualifier annotation that tells apart injection bindings sharing
 * one type.
 */
package com.evriro.app.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface MyUrl {

}
