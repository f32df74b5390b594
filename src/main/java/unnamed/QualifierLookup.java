/*
 * Holds an EnumMap from applicability type to a nullability qualifier with migration status, and
 * converts a single entry into JavaTypeQualifiers on request; getNullabilityQualifiers hands out
 * that same map.
 */
package unnamed;

import java.util.EnumMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifierWithMigrationStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QualifierLookup {
   @NotNull
   private final EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, NullabilityQualifierWithMigrationStatus> nullabilityQualifiers;

   public QualifierLookup(@NotNull EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, NullabilityQualifierWithMigrationStatus> nullabilityQualifiers) {
      // A null map fails here at construction rather than at the first lookup.
      Intrinsics.checkParameterIsNotNull(nullabilityQualifiers, "nullabilityQualifiers");
      // The map is kept as passed, so later changes by its owner show up in qualifierFor.
      this.nullabilityQualifiers = nullabilityQualifiers;
   }

   @Nullable
   public final JavaTypeQualifiers qualifierFor(@Nullable AnnotationTypeQualifierResolver.QualifierApplicabilityType applicabilityType) {
      // A null type or one without an entry yields null. Otherwise a new JavaTypeQualifiers is built on each
      // call.
      NullabilityQualifierWithMigrationStatus qualifier = this.nullabilityQualifiers.get(applicabilityType);
      // Only the nullability and the warning-only flag are carried over; the other two arguments
      // are fixed at null and false.
      return qualifier != null ? new JavaTypeQualifiers(qualifier.getQualifier(), null, false, qualifier.isForWarningOnly()) : null;
   }

   @NotNull
   public final EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, NullabilityQualifierWithMigrationStatus> getNullabilityQualifiers() {
      return this.nullabilityQualifiers;
   }
}
