package injectors;

import ua.lormelor.lormelor.download.MyDownloadService;

/**
 * Lets the service component inject MyDownloadService.
 */
public interface MyDownloadServiceInjector {
    /**
     * The service component implements this to fill MyDownloadService's injected fields.
     */
    void injectMyDownloadService(MyDownloadService service);
}
