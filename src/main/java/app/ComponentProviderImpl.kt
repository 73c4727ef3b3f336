/*
 * Builds, in one pass at construction, every service object handed out through ComponentProvider,
 * and then returns those same instances from plain getters. The init block first sizes an on-disk
 * HTTP cache and builds one OkHttpClient. It then reads the database key from encrypted
 * preferences and opens each encrypted database helper with it. Last, it constructs the services,
 * passing each its tables, the shared client or the shared preferences. If no key is stored,
 * construction throws, so no instance without the key ever exists.
 */
package app

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.StatFs

import androidx.biometric.BiometricManager

import app.claim.AddressStore
import app.claim.BiometricPromptHelper
import app.claim.ClaimApiClient
import app.claim.ComponentProvider
import app.claim.ContactManagerImpl
import app.claim.ContactStore
import app.claim.DocumentationDbHelper
import app.claim.DocumentManagerImpl
import app.claim.EncryptedPrefsSetup
import app.claim.FileManager
import app.claim.FormRepositoryImpl
import app.claim.PolicyNumberStore
import app.claim.InsuranceRepository
import app.claim.LocationManagerImpl
import app.claim.ParkingStore
import app.claim.PermissionHelper
import app.claim.PinStore
import app.claim.PolicyNumberDbHelper
import app.claim.ProfileUpdatesDatabaseHelper
import app.claim.SavedFormsDbHelper
import app.claim.ServiceCenterRegistry
import app.claim.StorageDirectories
import app.claim.YoungAndHomeUpdateManagerImpl

import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import okhttp3.Cache
import okhttp3.OkHttpClient

import logging.FLog

import java.io.File

import widgetlabs.amv.service.R

/**
 * Takes the environment wrapper as its context; resources, the cache directory and most system
 * lookups go through it, while Picasso and the non-emulator memory sizing use its
 * applicationContext.
 */
class ComponentProviderImpl(private val context: AMVServiceApplication.EnvironmentContextWrapper) : ComponentProvider {

    private val fileManager: FileManager
    private val storageDirectories: StorageDirectories
    private val pinStore: PinStore
    private val claimApiClient: ClaimApiClient
    private val insuranceRepository: InsuranceRepository
    private val contactManager: ContactManagerImpl
    private val documentManager: DocumentManagerImpl
    private val locationManager: LocationManagerImpl
    private val parkingStore: ParkingStore
    private val permissionHelper: PermissionHelper
    private val picasso: Picasso
    private val policyNumberStore: PolicyNumberStore
    private val addressStore: AddressStore
    private val formRepository: FormRepositoryImpl
    private val serviceCenterRegistry: ServiceCenterRegistry
    private val youngAndHomeUpdateManager: YoungAndHomeUpdateManagerImpl
    private val biometricPromptHelper: BiometricPromptHelper

    override fun getPinStore(): PinStore = pinStore

    override fun getFormRepository(): FormRepositoryImpl = formRepository

    override fun getYoungAndHomeUpdateManager(): YoungAndHomeUpdateManagerImpl = youngAndHomeUpdateManager

    override fun getClaimApiClient(): ClaimApiClient = claimApiClient

    override fun getPicasso(): Picasso = picasso

    override fun getFileManager(): FileManager = fileManager

    override fun getLocationManager(): LocationManagerImpl = locationManager

    override fun getServiceCenterRegistry(): ServiceCenterRegistry = serviceCenterRegistry

    /**
     * getFormStorage hands out the policy-number store, and getStore below hands out the storage
     * directories.
     */
    override fun getFormStorage(): PolicyNumberStore = policyNumberStore

    override fun getPermissionHelper(): PermissionHelper = permissionHelper

    override fun getApplication(): AMVServiceApplication.EnvironmentContextWrapper = context

    override fun getInsuranceRepository(): InsuranceRepository = insuranceRepository

    override fun getContactManager(): ContactManagerImpl = contactManager

    override fun getBiometricPromptHelper(): BiometricPromptHelper = biometricPromptHelper

    override fun getStore(): StorageDirectories = storageDirectories

    override fun getAddressStore(): AddressStore = addressStore

    override fun getParkingStore(): ParkingStore = parkingStore

    override fun getDocumentManager(): DocumentManagerImpl = documentManager

    init {
        val cacheDir = File(context.cacheDir, "picasso")
        // The directory is created first because StatFs needs an existing path to measure; the
        // same directory later backs the OkHttp Cache.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // Block count is widened to Long before multiplying by block size, so large volumes do not
        // overflow Int. On failure -1 is used, which the clamp below turns into the 30 MB floor
        // because -1 / 50 is 0.
        val filesystemSize = try {
            val statFs = StatFs(cacheDir.absolutePath)
            statFs.blockCount.toLong() * statFs.blockSize
        } catch (e: IllegalArgumentException) {
            FLog.logError("Android", e, "could not determine filesystem size")
            -1L
        }
        // disk cache: 2% of the filesystem, kept between 30 MB and 100 MB
        var cacheSize = filesystemSize / 50L
        // A 64 GB volume gives about 1.37 GB, which is cut to 104857600 bytes; a 1 GB volume gives
        // about 21 MB, which is raised to 31457280 bytes.
        if (cacheSize < 31457280L) {
            cacheSize = 31457280L
        } else if (cacheSize > 104857600L) {
            cacheSize = 104857600L
        }
        // One client serves the claim API, image downloads and the update manager, so its disk
        // cache and UserAgentInterceptor apply to all three.
        // The connect, read and write timeouts are OkHttp's defaults.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cache(Cache(File(context.cacheDir, "picasso"), cacheSize))
        clientBuilder.addInterceptor(UserAgentInterceptor())
        val client = clientBuilder.build()

        val encryptedPrefsSetup = EncryptedPrefsSetup(context)
        // A missing value and an empty one both end in the exception below, before any database
        // helper is opened.
        val sqliteKey = encryptedPrefsSetup.encryptedPrefs.getString("sqlite_password", null).orEmpty()
        if (sqliteKey.isEmpty()) {
            throw IllegalStateException("sqlite key not set")
        }

        // All five helpers receive the same key, so every encrypted database opened here is keyed
        // by that one stored value.
        val contactStore = ContactStore(context, sqliteKey)
        val documentationDbHelper = DocumentationDbHelper(context, sqliteKey)
        val policyNumberDbHelper = PolicyNumberDbHelper(context, sqliteKey)
        val savedFormsDbHelper = SavedFormsDbHelper(context, sqliteKey)
        val profileUpdatesDbHelper = ProfileUpdatesDatabaseHelper(context, sqliteKey)

        fileManager = FileManager(context)
        storageDirectories = StorageDirectories(context)
        // pinStore, parkingStore, addressStore and biometricPromptHelper all share this one
        // encryptedPrefs instance from the single EncryptedPrefsSetup.
        pinStore = PinStore(encryptedPrefsSetup.encryptedPrefs)
        claimApiClient = ClaimApiClient(
            context.resources.getStringArray(R.array.form_body_names).toList(),
            client,
            context.resources.getString(R.string.amv_api_url)
        )
        insuranceRepository = InsuranceRepository(context)
        contactManager = ContactManagerImpl(context, contactStore)
        // documentManager needs fileManager and storageDirectories, so those two must be assigned
        // earlier in this block; the update manager below depends on them the same way.
        documentManager = DocumentManagerImpl(context, documentationDbHelper.table, fileManager, storageDirectories)
        locationManager = LocationManagerImpl(context, context.getString(R.string.google_places_api_key))
        parkingStore = ParkingStore(encryptedPrefsSetup.encryptedPrefs)
        permissionHelper = PermissionHelper()

        val applicationContext = context.applicationContext
        val downloader = OkHttp3Downloader(client)
        // emulator builds get a smaller memory cache
        var memoryCache: LruCache? = if (Build.FINGERPRINT.startsWith("generic")) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer division truncates at each step: a largeMemoryClass of 512 gives 512 / 4 / 7
            // = 18, so an 18 MB cache.
            LruCache(activityManager.largeMemoryClass / 4 / 7 * 1024 * 1024)
        } else {
            null
        }
        // Every other device gets a seventh of its heap class, using the large-heap class only
        // when FLAG_LARGE_HEAP is set. For example, a memoryClass of 192 gives 192 * 1048576 / 7 =
        // 28760941 bytes.
        if (memoryCache == null) {
            val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val largeHeap = (applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
            val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            memoryCache = LruCache((memoryClass * 1048576L / 7L).toInt())
        }
        // Picasso's dispatcher and stats take the same memory cache instance.
        picasso = Picasso.Builder(applicationContext).downloader(downloader).memoryCache(memoryCache).build()

        policyNumberStore = PolicyNumberStore(policyNumberDbHelper.table)
        addressStore = AddressStore(encryptedPrefsSetup.encryptedPrefs)
        formRepository = FormRepositoryImpl(savedFormsDbHelper.formTable, savedFormsDbHelper.sentFormsTable)
        serviceCenterRegistry = ServiceCenterRegistry(context.resources)
        youngAndHomeUpdateManager = YoungAndHomeUpdateManagerImpl(context, profileUpdatesDbHelper.table, fileManager, storageDirectories, client)
        // BiometricManager.from wraps the context to query biometric capability, and the helper
        // also gets the shared encrypted prefs.
        biometricPromptHelper = BiometricPromptHelper(BiometricManager.from(context), encryptedPrefsSetup.encryptedPrefs, context)
    }
}
