/*
 * Decides from beacon ranging results whether the device is at the selected store, at another
 * store of the same country, or lost. Each publish method sends one true and two false events on
 * three PublishSubjects, and the main-thread pipelines built in init pass only the true ones on to
 * LiveData. The scanActive flag gates ranging: startScan and resumeScan set it and post readyLive,
 * a right or wrong match clears it, and the no-beacon, rejected and stopped callbacks clear it and
 * post noBeaconLive. Expected identifiers come from configuration, country number and stored store
 * id through resettable lazies tied to disposables2, which disposeAll resets.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.companion.createManager
import app.companion.createResettableLazy
import app.extensions.Event
import app.extensions.isBeaconStale
import app.rx2.addTo
import app.user.CloudConfigurationManager
import app.user.CountryManager
import app.user.StoreManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.koin.core.component.inject
import io.reactivex.android.schedulers.AndroidSchedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FendeMexBeaconViewModel : BaseViewModel() {
    private val storeConfig: CountryManager by inject()

    private val fendeMexRepository: StoreManager by inject()

    private val configModelRepository: CloudConfigurationManager by inject()

    /**
     * Every state here is written with postValue, so observers get values on the main thread, and
     * two posts before dispatch leave only the last.
     */
    private val lostState = MutableLiveData<Event<Boolean>>()
    val lostLive: LiveData<Event<Boolean>> = lostState

    private val wrongStoreState = MutableLiveData<Event<Boolean>>()
    val wrongStoreLive: LiveData<Event<Boolean>> = wrongStoreState

    private val rightStoreState = MutableLiveData<Event<Boolean>>()
    val rightStoreLive: LiveData<Event<Boolean>> = rightStoreState

    private val readyState = MutableLiveData<Event<Boolean>>()
    val readyLive: LiveData<Event<Boolean>> = readyState

    private val noBeaconState = MutableLiveData<Event<Boolean>>()
    val noBeaconLive: LiveData<Event<Boolean>> = noBeaconState

    private val lostSubject: Subject<Event<Boolean>> = PublishSubject.create()
    private val wrongSubject: Subject<Event<Boolean>> = PublishSubject.create()
    private val rightSubject: Subject<Event<Boolean>> = PublishSubject.create()

    private val logger: Logger by lazy { LoggerFactory.getLogger(this::class.simpleName) }

    /**
     * Ranging results are ignored while this is false; it becomes true only through activateScan.
     */
    private var scanActive: Boolean = false

    companion object {}

    init {
        lostSubject
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                postLostEvent(it)
            }.addTo(disposables)

        wrongSubject
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                postWrongStoreEvent(it)
            }.addTo(disposables)

        rightSubject
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                postRightStoreEvent(it)
            }.addTo(disposables)
    }


    private val disposables2 = createManager()
    /**
     * A missing or empty configured UUID yields null, which leaves id1 unset on the expected
     * beacon and gives buildRegion the unique id "null".
     */
    private val beaconUuidProperty = createResettableLazy(disposables2) {
        val beaconUUIDString =
            configModelRepository.getConfiguration(storeConfig.getLanguageCode()).scanGo?.vanilla?.beaconUUID

        if (beaconUUIDString.isNullOrEmpty()) { null }
        else { Identifier.parse(beaconUUIDString)  }
    }
    private val beaconUUID by beaconUuidProperty

    private val countryCodeProperty = createResettableLazy(disposables2) { Identifier.fromInt(storeConfig.getCountryNumber()) }
    private val countryCodeMajor by countryCodeProperty

    private val storeMinorProperty = createResettableLazy(disposables2) {
        Identifier.fromInt(fendeMexRepository.getStoredStoreId()) }
    private val selectedStoreMinor by storeMinorProperty


    /**
     * Reads storeConfig and fendeMexRepository directly rather than the two lazies above, giving
     * UUID, country number as id2 and stored store id as id3.
     */
    private val beaconProperty = createResettableLazy(disposables2) {
        val builder: Beacon.Builder = Beacon.Builder()
        beaconUUID?.let { builder.setId1(it.toString()) }
        builder.setId2(Identifier.fromInt(storeConfig.getCountryNumber()).toString())
            .setId3(Identifier.fromInt(fendeMexRepository.getStoredStoreId()).toString())
            .build()
    }
    private val beacon by beaconProperty

    // True for a beacon of the same UUID and country whose store differs from the selected one
    private fun matchesSelectedStore(beacon: Beacon) =
        beacon.id1 == beaconUUID
                && beacon.id2 == countryCodeMajor
                && beacon.id3 != selectedStoreMinor


    /**
     * Only id2 is checked, so a region passes with any unique id or id1 when its country matches.
     */
    private fun matchesRegion(region: Region) = region.id2 == countryCodeMajor

    private fun publishRightStore() {
        rightSubject.onNext(Event(true))
        wrongSubject.onNext(Event(false))
        lostSubject.onNext(Event(false))
    }

    private fun publishWrongStore() {
        rightSubject.onNext(Event(false))
        wrongSubject.onNext(Event(true))
        lostSubject.onNext(Event(false))
    }

    /**
     * Only events whose content reads true reach the LiveData, unhandled for its observer. False
     * events are never posted.
     */
    private fun postLostEvent(event: Event<Boolean>) {
        if (event.peekContent() == true) {
            lostState.postValue(event)
        }
    }

    private fun postWrongStoreEvent(event: Event<Boolean>) {
        if (event.peekContent() == true) {
            wrongStoreState.postValue(event)
        }
    }

    private fun postRightStoreEvent(event: Event<Boolean>) {
        if (event.peekContent() == true) {
            rightStoreState.postValue(event)
        }
    }

    /**
     * readyLive is posted only on the switch from inactive to active, so repeated calls while
     * scanning post nothing.
     */
    private fun activateScan() {
        if (!scanActive) {
            readyState.postValue(Event(true))
            scanActive = true
        }
    }

    private fun publishLost() {
        rightSubject.onNext(Event(false))
        wrongSubject.onNext(Event(false))
        lostSubject.onNext(Event(true))
    }

    fun onNoBeaconDetected() {
        noBeaconState.postValue(Event(true))
        scanActive = false
    }

    /**
     * Unlike the other stop callbacks it also sends a false right-store event, which
     * postRightStoreEvent drops.
     */
    fun onScanRejected() {
        noBeaconState.postValue(Event(true))
        scanActive = false
        rightSubject.onNext(Event(false))
    }

    fun onScanStopped() {
        noBeaconState.postValue(Event(true))
        scanActive = false
    }

    /**
     * The null id1 and id3 act as wildcards, so the region covers any UUID and minor under the
     * configured country major.
     */
    fun buildRegion(): Region {
        return Region(beaconUUID.toString(), null, countryCodeMajor, null)
    }


    fun startScan() {
        activateScan()
    }

    /**
     * Example with country 5 and selected store 42: a fresh beacon equal to the expected one gives
     * right store, and id2 5 with id3 17 gives wrong store. A list holding only beacons with id2 6
     * gives lost while scanning continues. Because apply is inline, its return leaves this method.
     */
    fun onBeaconsRanged(beacons: Collection<Beacon>, region: Region) {
        if (!scanActive) {
            return
        }
        if (!matchesRegion(region)) {
            logger.debug("Desired region do not match. Beacon country identifier do not match country from config")
            return
        }

        if (beacons.isEmpty()) {
            publishLost()
            logger.debug("Beacons list is empty. Consider beacon lost")
            return
        }
        // Uses Beacon equality against the expected beacon. A stale exact match falls to the
        // wrong-store search, which rejects it because its store equals the selected one, so it
        // ends as lost.
        beacons.firstOrNull {
            it == beacon
        }
            ?.takeUnless { it.isBeaconStale }
            ?.apply {
                logger.debug("Beacon found")
                publishRightStore()
                scanActive = false
                return
            }

        beacons.firstOrNull {
            matchesSelectedStore(it)
        }
            ?.takeUnless { it.isBeaconStale }
            ?.apply {
                logger.debug("Wrong beacon found. Beacon store identifier does not match selected store")
                publishWrongStore()
                scanActive = false
                return
            }

        logger.debug("Beacon lost. There are beacons but no desired one in list")
        // Lost keeps scanActive set, so later ranging results are still evaluated.
        publishLost()
    }

    fun resumeScan() {
        activateScan()
    }

    fun clearRightStore() {
        rightSubject.onNext(Event(false))
    }

    /**
     * Only the lazies registered with disposables2 are reset; the Rx pipelines in disposables stay
     * subscribed.
     */
    fun disposeAll() {
        disposables2.resetAll()
    }
}
