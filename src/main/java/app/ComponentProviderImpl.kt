package app

import android.app.ActivityManager
import android.os.Build
import android.os.StatFs

import androidx.biometric.BiometricManager
import app.claim.StorageDirectories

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
 * Builds every component once, in init, so each getter hands out the same instance for the
 * provider's lifetime.
 */
class ComponentProviderImpl(private val context: AMVServiceApplication.EnvironmentContextWrapper) : ComponentProvider {

    private val dataStore: FileManager
    private val store: StorageDirectories
    private val settings: PinStore
    private val api: ClaimApiClient
    private val helper: InsuranceRepository
    private val databaseHelper: ContactManagerImpl
    private val repository: DocumentManagerImpl
    private val placesClient: LocationManagerImpl
    private val networkHelper: ParkingStore
    private val jobFactory: PermissionHelper
    private val picasso: Picasso
    private val scheduler: PolicyNumberStore
    private val crashReporter: AddressStore
    private val networkClient: FormRepositoryImpl
    private val stringProvider: ServiceCenterRegistry
    private val dispatcher: YoungAndHomeUpdateManagerImpl
    private val fingerprintManager: BiometricPromptHelper

    override fun getPinStore(): PinStore = settings

    override fun getFormRepository(): FormRepositoryImpl = networkClient

    override fun getYoungAndHomeUpdateManager(): YoungAndHomeUpdateManagerImpl = dispatcher

    override fun getClaimApiClient(): ClaimApiClient = api

    override fun getPicasso(): Picasso = picasso

    override fun getFileManager(): FileManager = dataStore

    override fun getLocationManager(): LocationManagerImpl = placesClient

    override fun getServiceCenterRegistry(): ServiceCenterRegistry = stringProvider

    override fun getFormStorage(): PolicyNumberStore = scheduler

    override fun getPermissionHelper(): PermissionHelper = jobFactory

    override fun getApplication(): AMVServiceApplication.EnvironmentContextWrapper = context

    override fun getInsuranceRepository(): InsuranceRepository = helper

    override fun getContactManager(): ContactManagerImpl = databaseHelper

    override fun getBiometricPromptHelper(): BiometricPromptHelper = fingerprintManager

    override fun getStore(): StorageDirectories = store

    override fun getAddressStore(): AddressStore = crashReporter

    override fun getParkingStore(): ParkingStore = networkHelper

    override fun getDocumentManager(): DocumentManagerImpl = repository

    init {
        // The directory must exist before StatFs reads it, or StatFs throws
        // IllegalArgumentException.
        val cacheDir = File(context.cacheDir, "picasso")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val filesystemSize = try {
            val statFs = StatFs(cacheDir.absolutePath)
            // toLong before multiplying keeps block count times block size from overflowing Int on
            // large filesystems.
            statFs.blockCount.toLong() * statFs.blockSize
        } catch (e: IllegalArgumentException) {
            // -1 makes the 2% share negative, so the clamp below falls back to the 30 MB floor.
            FLog.logError("Android", e, "could not determine filesystem size")
            -1L
        }
        // disk cache: 2% of the filesystem, kept between 30 MB and 100 MB
        var cacheSize = filesystemSize / 50L
        // 31457280 is 30 MB and 104857600 is 100 MB; a 64 GB filesystem gives 1.28 GB, which is
        // capped to 100 MB.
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

        val esp = EncryptedPrefsSetup(context)
        // A missing or empty sqlite key aborts construction; every database helper below opens
        // with it, so this check must come first.
        val sqliteKey = esp.encryptedPrefs.getString("sqlite_password", null).orEmpty()
        if (sqliteKey.isEmpty()) {
            throw IllegalStateException("sqlite key not set")
        }

        val documentManager = ContactStore(context, sqliteKey)
        val assetLoader = DocumentationDbHelper(context, sqliteKey)
        val progressRepository = PolicyNumberDbHelper(context, sqliteKey)
        val inputManager = SavedFormsDbHelper(context, sqliteKey)
        val transactionDb = ProfileUpdatesDatabaseHelper(context, sqliteKey)

        dataStore = FileManager(context)
        store = StorageDirectories(context)
        settings = PinStore(esp.encryptedPrefs)
        api = ClaimApiClient(
            context.resources.getStringArray(R.array.form_body_names).toList(),
            client,
            context.resources.getString(R.string.amv_api_url)
        )
        helper = InsuranceRepository(context)
        databaseHelper = ContactManagerImpl(context, documentManager)
        repository = DocumentManagerImpl(context, assetLoader.table, dataStore, store)
        placesClient = LocationManagerImpl(context, context.getString(R.string.google_places_api_key))
        networkHelper = ParkingStore(esp.encryptedPrefs)
        jobFactory = PermissionHelper()

        val applicationContext = context.applicationContext
        val downloader = OkHttp3Downloader(client)
        // emulator builds get a smaller memory cache
        var memoryCache: LruCache? = if (Build.FINGERPRINT.startsWith("generic")) {
            val activityManager = context.getSystemService("activity") as ActivityManager
            // Integer division truncates before the MB multiply: a large memory class of 512 gives
            // 512 / 4 / 7 = 18, so 18 MB.
            LruCache(activityManager.largeMemoryClass / 4 / 7 * 1024 * 1024)
        } else {
            null
        }
        if (memoryCache == null) {
            val activityManager = applicationContext.getSystemService("activity") as ActivityManager
            // 0x100000: the large heap flag of the application info
            val largeHeap = (applicationContext.applicationInfo.flags and 0x100000) != 0
            val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            // One seventh of the heap, computed in Long: a 256 MB class gives 268435456 / 7 =
            // 38347922 bytes.
            memoryCache = LruCache((memoryClass * 1048576L / 7L).toInt())
        }
        // Picasso's dispatcher and stats take the same memory cache instance.
        picasso = Picasso.Builder(applicationContext).downloader(downloader).memoryCache(memoryCache).build()

        scheduler = PolicyNumberStore(progressRepository.table)
        crashReporter = AddressStore(esp.encryptedPrefs)
        networkClient = FormRepositoryImpl(inputManager.formTable, inputManager.sectionTable)
        stringProvider = ServiceCenterRegistry(context.resources)
        dispatcher = YoungAndHomeUpdateManagerImpl(context, transactionDb.table, dataStore, store, client)
        fingerprintManager = BiometricPromptHelper(BiometricManager.from(context), esp.encryptedPrefs, context)
    }
}
