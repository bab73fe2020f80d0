package annotations

/** Something that carries Java annotations (a class, member or parameter read by reflection). */
interface AnnotationOwner
