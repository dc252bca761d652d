package errors

/** The data part of an mshop error body, read by Gson with MshopError. */
class MshopErrorData
