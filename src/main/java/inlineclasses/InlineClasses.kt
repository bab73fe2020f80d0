package inlineclasses

import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.VariableDescriptor
import types.KotlinType

/**
 * Questions about inline (value) classes asked by the reflection call code.
 */
object InlineClasses {
    /**
     * Reads the descriptor's own inline flag; the checks below read the same flag from a type or
     * an owner.
     */
    @JvmStatic
    fun isInlineClass(descriptor: ClassDescriptor): Boolean = descriptor.isInline

    /** True when [type]'s classifier is an inline class. */
    @JvmStatic
    fun isInlineClassType(type: KotlinType): Boolean =
        (type.constructor.declarationDescriptor as? ClassDescriptor)?.isInline == true

    /** The type an inline-class [type] wraps, or null when [type] is not an inline class. */
    @JvmStatic
    fun underlyingType(type: KotlinType): KotlinType? {
        // Type parameters and other classifiers that are not classes give null.
        val classifier = type.constructor.declarationDescriptor as? ClassDescriptor ?: return null
        return if (classifier.isInline) classifier.underlyingType else null
    }

    /** True when [descriptor] is declared inside an inline class. */
    @JvmStatic
    fun isInlineClassMember(descriptor: CallableMemberDescriptor): Boolean =
        (descriptor.containingDeclaration as? ClassDescriptor)?.isInline == true

    /** True when [descriptor] is the one property an inline class wraps. */
    @JvmStatic
    fun isUnderlyingProperty(descriptor: VariableDescriptor): Boolean {
        val owner = descriptor.containingDeclaration as? ClassDescriptor ?: return false
        // The property is matched by name against the inline class's underlying property.
        return owner.isInline && owner.underlyingPropertyName == descriptor.name
    }
}
