/*
 * Declares one getter per app-wide component, from stores and repositories to the API client,
 * image loader and helpers. Code that holds the environment, such as the claim sender and the list
 * adapters, casts or resolves it to this type before calling a getter.
 */
package app.claim;

import app.AMVServiceApplication;

import com.squareup.picasso.Picasso;

/**
 * The application's service locator: every screen reaches the app-wide components through it.
 * AMVServiceApplication.EnvironmentLookup finds the one instance (ComponentProviderImpl).
 */
public interface ComponentProvider {

    PinStore getPinStore();

    FormRepositoryImpl getFormRepository();

    YoungAndHomeUpdateManagerImpl getYoungAndHomeUpdateManager();

    ClaimApiClient getClaimApiClient();

    Picasso getPicasso();

    FileManager getFileManager();

    LocationManagerImpl getLocationManager();

    ServiceCenterRegistry getServiceCenterRegistry();

    /**
     * Returns the PolicyNumberStore, whatever the getter's name suggests.
     */
    PolicyNumberStore getFormStorage();

    PermissionHelper getPermissionHelper();

    AMVServiceApplication.EnvironmentContextWrapper getApplication();

    InsuranceRepository getInsuranceRepository();

    ContactManagerImpl getContactManager();

    BiometricPromptHelper getBiometricPromptHelper();

    StorageDirectories getStore();

    AddressStore getAddressStore();

    ParkingStore getParkingStore();

    DocumentManagerImpl getDocumentManager();
}
