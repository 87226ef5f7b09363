package ua.lormelor.lormelor;

import dagger.hilt.internal.GeneratedComponent;

import injectors.MyDownloadServiceInjector;

/**
 * The service component: injects MyDownloadService.
 */
public abstract class ServiceComponent implements GeneratedComponent,
    dagger.hilt.android.components.ServiceComponent, MyDownloadServiceInjector {
}
