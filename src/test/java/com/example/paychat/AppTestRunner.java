package com.example.paychat;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.Backend;

/**
 * Robolectric runner of the app's tests and of AppStart: starts the backend stand-in on this
 * machine first and points the app's settings at it. The backend's classes stay outside the
 * sandbox, so the tests and the server share its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            String url = Backend.start();
            System.setProperty("paychat.baseUrl", url);
            System.setProperty("paychat.ossAccessKeyId", "paychat-test");
            System.setProperty("paychat.ossAccessKeySecret", "paychat-test-secret");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
