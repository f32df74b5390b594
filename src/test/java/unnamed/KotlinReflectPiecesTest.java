/*
 * Tests two helpers against kotlin-reflect's internal type model. QualifierLookup is built from an
 * EnumMap of applicability types to nullability qualifiers and is expected to turn one entry into
 * JavaTypeQualifiers, or to give null when the type has no entry. TypeIntersections.intersectTypes
 * is checked on real KotlinType values made by the private type helper. The cases are a single
 * type, a subtype pair, two unrelated types, an error type and an empty list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.full.KClassifiers;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver.QualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifierWithMigrationStatus;
import kotlin.reflect.jvm.internal.impl.types.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import org.junit.Test;

public class KotlinReflectPiecesTest {

    @Test
    public void qualifierForBuildsQualifiersFromTheEntry() {
        EnumMap<QualifierApplicabilityType, NullabilityQualifierWithMigrationStatus> map =
                new EnumMap<>(QualifierApplicabilityType.class);
        // The boolean second argument is what the asserts below tie to
        // isNullabilityQualifierForWarning: false here, true for FIELD.
        map.put(QualifierApplicabilityType.TYPE_USE, new NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NOT_NULL, false));
        map.put(QualifierApplicabilityType.FIELD, new NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NULLABLE, true));
        QualifierLookup lookup = new QualifierLookup(map);

        JavaTypeQualifiers typeUse = lookup.qualifierFor(QualifierApplicabilityType.TYPE_USE);
        assertEquals(NullabilityQualifier.NOT_NULL, typeUse.getNullability());
        // The entry carries only nullability, so mutability is expected to be null and the
        // not-null type parameter flag false.
        assertNull(typeUse.getMutability());
        assertFalse(typeUse.isNotNullTypeParameter());
        assertFalse(typeUse.isNullabilityQualifierForWarning());
        JavaTypeQualifiers field = lookup.qualifierFor(QualifierApplicabilityType.FIELD);
        assertEquals(NullabilityQualifier.NULLABLE, field.getNullability());
        assertTrue(field.isNullabilityQualifierForWarning());
        // VALUE_PARAMETER has no entry in the map, so the lookup gives null rather than empty
        // qualifiers.
        assertNull(lookup.qualifierFor(QualifierApplicabilityType.VALUE_PARAMETER));
    }

    /**
     * Builds a non-nullable KType with the given arguments and no annotations through the public
     * KClassifiers API, then casts it to kotlin-reflect's KTypeImpl to reach the internal
     * KotlinType.
     */
    private static KotlinType type(Class<?> type, KTypeProjection... arguments) {
        return ((KTypeImpl) KClassifiers.createType(JvmClassMappingKt.getKotlinClass(type), List.of(arguments), false,
                Collections.emptyList())).getType();
    }

    @Test
    public void intersectTypesFollowsTheSubtypeRules() {
        KotlinType string = type(String.class);
        KotlinType charSequence = type(CharSequence.class);
        // A one-element list must come back as that very instance, not a copy.
        assertSame(string, TypeIntersections.intersectTypes(List.of(string)));
        // String is a subtype of CharSequence, so the intersection is expected to reduce to
        // String; equality, not identity, is checked here.
        assertEquals(string, TypeIntersections.intersectTypes(List.of(string, charSequence)));

        // Comparable takes a type argument, so a star projection is passed. Neither type is a
        // subtype of the other, so a true intersection is kept, rendered in braces with "&" in
        // list order.
        KotlinType comparable = type(Comparable.class, KTypeProjection.Companion.getSTAR());
        KotlinType both = TypeIntersections.intersectTypes(List.of(charSequence, comparable));
        assertEquals("{CharSequence & Comparable<*>}", both.toString());

        // Any error type among the inputs makes the result an error type whose text lists every
        // input in order, each by its own toString.
        KotlinType broken = ErrorUtils.createErrorType("Broken");
        KotlinType error = TypeIntersections.intersectTypes(List.of(string, broken));
        assertTrue(KotlinTypeKt.isError(error));
        assertTrue(error.toString(), error.toString().contains("Intersection of error types: [" + string + ", " + broken + "]"));

        // An empty list has no type to return and must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> TypeIntersections.intersectTypes(List.of()));
    }
}
