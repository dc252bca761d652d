// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, which no registry serves):
// the scan screens upload the frame of a failed scan under a path. Here the bytes are kept in memory
// under their path, for the life of the process.
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    internal val objects = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.trimEnd('/') + "/" + pathString.trimStart('/')))

    fun putBytes(bytes: ByteArray) {
        storage.objects[path] = bytes.copyOf()
    }
}
