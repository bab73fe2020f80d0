package com.bumptech.glide;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * kotlin-reflect factories that Kotlin code can't reach (their companions carry no Kotlin
 * metadata, so kotlinc resolves the companion name to the nested class, not the instance).
 */
final class BuiltInsAccess {
    private BuiltInsAccess() {
    }

    /**
     * Built through Companion from Java. The trailing argument is always false for every fragment
     * made here. The stream is passed on and is not closed by this method.
     */
    static BuiltInsPackageFragmentImpl createFragment(FqName fqName, StorageManager storageManager,
                                                      ModuleDescriptor module, InputStream inputStream) {
        return BuiltInsPackageFragmentImpl.Companion.create(fqName, storageManager, module, inputStream, false);
    }

    static VersionRequirementTable createTable(ProtoBuf.VersionRequirementTable table) {
        // A plain pass-through. Any checks on the table, including an empty one, are left to
        // kotlin-reflect.
        return VersionRequirementTable.Companion.create(table);
    }
}
