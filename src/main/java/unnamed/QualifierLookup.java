package unnamed;

import java.util.EnumMap;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QualifierLookup {
   @NotNull
   private final EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, k6e> nullabilityQualifiers;

   /**
    * The map must not be null. It is kept as given, so later changes to it show through
    * qualifierFor and the getter.
    */
   public QualifierLookup(@NotNull EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, k6e> nullabilityQualifiers) {
      ParamChecks.checkParameterNotNull(nullabilityQualifiers, "nullabilityQualifiers");
      this.nullabilityQualifiers = nullabilityQualifiers;
   }

   @Nullable
   public final i6e qualifierFor(@Nullable AnnotationTypeQualifierResolver.QualifierApplicabilityType applicabilityType) {
      // A null type or one without an entry yields null. Otherwise a new i6e is built on each
      // call.
      k6e qualifier = this.nullabilityQualifiers.get(applicabilityType);
      return qualifier != null ? new i6e(qualifier.c(), null, false, qualifier.d()) : null;
   }

   @NotNull
   public final EnumMap<AnnotationTypeQualifierResolver.QualifierApplicabilityType, k6e> getNullabilityQualifiers() {
      return this.nullabilityQualifiers;
   }
}
