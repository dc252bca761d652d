/*
 * A coroutine layer over MockRepository. Listing all mocks first checks for new ones, while a
 * single lookup or a save goes straight to the repository.
 */
package app.domain.managers

import app.repository.MockRepository
import com.pelratro.app.companion.domain.models.mocks.Mock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MocksManager(private val mockRepository: MockRepository) {
    internal fun getAllMocks(): Flow<List<Mock>> = flow {
        // Flow builders are cold, so this check runs each time the flow is collected, not when
        // getAllMocks is called.
        mockRepository.checkForNewMocks()
        emit(mockRepository.getAllMocks())
    }

    internal suspend fun getMock(tag: String): Mock? = mockRepository.getMock(tag)

    internal suspend fun saveMock(mock: Mock) {
        mockRepository.saveMock(mock)
    }
}
