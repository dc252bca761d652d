package debug

import app.base.BaseViewModel
import app.user.CloudConfigurationManager
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ConfigFileVisualizerViewModel : BaseViewModel() {

    private val cloudConfigUseCase: CloudConfigurationManager by inject()

    val cloudConfigSubject: PublishRelay<RoomCloudConfigurationMetadataEntity> = PublishRelay.create<RoomCloudConfigurationMetadataEntity>()
    val noConfigSubject: PublishRelay<Unit> = PublishRelay.create<Unit>()

    /**
     * Check the cloud configuration data for details about the remote config currently in use.
     * If there is data expose it to the observer [cloudConfigSubject].
     * Otherwise, tell the view to proceed with interaction.
     */
    fun checkCloudConfiguration() {
        // Without a remote config the metadata is never queried, and the view is told at once to
        // proceed.
        if (cloudConfigUseCase.isUsingRemoteConfig()) {
            launch {
                // A missing record and a failed read both go to noConfigSubject, so each call
                // emits exactly one of the two signals.
                cloudConfigUseCase.getCloudConfigurationMetadata()
                    .onSuccess { metadata ->
                        metadata?.let { cloudConfigSubject.accept(it) }
                            ?: noConfigSubject.accept(Unit)
                    }
                    .onFailure {
                        noConfigSubject.accept(Unit)
                    }
            }
        } else {
            noConfigSubject.accept(Unit)
        }
    }
}
