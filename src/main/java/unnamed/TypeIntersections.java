package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;

import org.jetbrains.annotations.NotNull;

public final class TypeIntersections {

    /**
     * Intersects a non-empty list of simple or delegating types. Any error input turns the result
     * into an error type instead of an intersection.
     */
    @NotNull
    public static KotlinType intersectTypes(@NotNull List<? extends KotlinType> types) {
        NullChecks.checkParameterIsNotNull(types, "types");
        boolean hasDelegate;
        KotlinType resultingErrorTypes;
        ArrayList<SimpleType> simpleTypes;
        boolean needsTypeRefinement;
        switch (types.size()) {
            case 0:
                // An empty list is rejected with IllegalStateException.
                throw new IllegalStateException("Expected some types".toString());
            case 1:
                return CollectionsKt___CollectionsKt.U4(types);
            default:
            {
                simpleTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
                needsTypeRefinement = false;
                Iterator<? extends KotlinType> iterator = types.iterator();
                hasDelegate = false;
                while (iterator.hasNext()) {
                    KotlinType type = iterator.next();
                    // One error type anywhere is enough; once set, the flag stays set for the rest
                    // of the loop.
                    needsTypeRefinement = needsTypeRefinement || TypeErrorChecks.isErrorType(type);
                    SimpleType simpleType;
                    if (type instanceof SimpleType) {
                        simpleType = (SimpleType) type;
                    }
                    else if (type instanceof DelegatingType) {
                        // An error delegating type is returned at once, before later inputs are
                        // even inspected.
                        if (ErrorChecks.isError(type)) {
                            return type;
                        }
                        simpleType = ((DelegatingType) type).getDelegate();
                        hasDelegate = true;
                    }
                    else {
                        throw new NoWhenBranchMatchedException();
                    }
                    simpleTypes.add(simpleType);
                }
                // Checked only after the loop, so the error type's message names every input, e.g.
                // "Intersection of error types: [A, B]".
                if (needsTypeRefinement) {
                    SimpleType simpleType2 = ErrorTypes.createErrorType("Intersection of error types: " + types);
                    NullChecks.checkExpressionValueIsNotNull(simpleType2, "ErrorUtils.createErrorTy\u2026 of error types: $types\")");
                    return simpleType2;
                }
                if (!hasDelegate) {
                    resultingErrorTypes = TypeIntersector.a.c(simpleTypes);
                }
                else {
                    // With any delegate present, two intersections are built, one over the
                    // unwrapped delegates and one over every input's upper bound. Both go to
                    // KotlinTypeFactory.d.
                    ArrayList<SimpleType> arrayList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
                    for (KotlinType type2 : types) {
                        arrayList2.add(TypeBounds.upperBound(type2));
                    }
                    TypeIntersector TypeIntersector3 = TypeIntersector.a;
                    resultingErrorTypes = KotlinTypeFactory.d(TypeIntersector3.c(simpleTypes), TypeIntersector3.c(arrayList2));
                }
                return resultingErrorTypes;
            }
        }
    }
}
