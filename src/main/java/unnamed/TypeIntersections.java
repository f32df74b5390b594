/*
 * Builds the intersection of a list of Kotlin types. A single type is returned as is. For several
 * types, flexible types are unwrapped to their delegates, any error type yields a new error type,
 * and the remaining simple types go to TypeIntersector. If any flexible type was present, the
 * result is a flexible type built from two intersections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;

import org.jetbrains.annotations.NotNull;

public final class TypeIntersections {

    @NotNull
    public static KotlinType intersectTypes(@NotNull List<? extends KotlinType> types) {
        Intrinsics.checkParameterIsNotNull(types, "types");
        boolean hasDelegate;
        KotlinType result;
        ArrayList<SimpleType> simpleTypes;
        boolean hasErrorType;
        switch (types.size()) {
            case 0:
                // An empty list is rejected; a one-element list skips all intersection work.
                throw new IllegalStateException("Expected some types");
            case 1:
                return CollectionsKt.single(types);
            default:
            {
                // Capacity equals types.size(), since a List is a Collection.
                simpleTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                hasErrorType = false;
                Iterator<? extends KotlinType> iterator = types.iterator();
                hasDelegate = false;
                while (iterator.hasNext()) {
                    KotlinType type = iterator.next();
                    // Once any type is an error the flag stays set, but the loop still runs to the
                    // end unless a flexible error type returns early.
                    hasErrorType = hasErrorType || KotlinTypeKt.isError(type);
                    SimpleType simpleType;
                    if (type instanceof SimpleType) {
                        simpleType = (SimpleType) type;
                    }
                    else if (type instanceof FlexibleType) {
                        // A flexible error type is returned itself, before the error-type check
                        // below could replace it.
                        if (KotlinTypeKt.isError(type)) {
                            return type;
                        }
                        simpleType = ((FlexibleType) type).getDelegate();
                        hasDelegate = true;
                    }
                    else {
                        // Types that are neither simple nor flexible are rejected.
                        throw new NoWhenBranchMatchedException();
                    }
                    simpleTypes.add(simpleType);
                }
                if (hasErrorType) {
                    // The message embeds the list's toString, so every input type appears in the
                    // error type's description.
                    SimpleType errorType = ErrorUtils.createErrorType("Intersection of error types: " + types);
                    Intrinsics.checkExpressionValueIsNotNull(errorType, "ErrorUtils.createErrorTy\u2026 of error types: $types\")");
                    return errorType;
                }
                if (!hasDelegate) {
                    // Example: two simple types A and B give TypeIntersector's intersection of [A,
                    // B] directly.
                    result = TypeIntersector.INSTANCE.intersectTypes$descriptors(simpleTypes);
                }
                else {
                    // With any delegate present, two intersections are built, one over the
                    // unwrapped delegates and one over every input's upper bound. Both go to
                    // KotlinTypeFactory.flexibleType.
                    ArrayList<SimpleType> upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                    for (KotlinType type2 : types) {
                        upperBounds.add(FlexibleTypesKt.upperIfFlexible(type2));
                    }
                    result = KotlinTypeFactory.flexibleType(TypeIntersector.INSTANCE.intersectTypes$descriptors(simpleTypes), TypeIntersector.INSTANCE.intersectTypes$descriptors(upperBounds));
                }
                return result;
            }
        }
    }
}
