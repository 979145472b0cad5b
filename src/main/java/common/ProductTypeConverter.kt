package common

/**
 * The DAOs' type-converter holder. They map ProductType and PaymentType by ordinal inline, so it has
 * no members.
 */
class ProductTypeConverter
