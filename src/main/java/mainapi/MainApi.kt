package mainapi

/**
 * The general API client that app/di/ConfiguredApiDefinition builds; no caller uses a member of it.
 */
interface MainApi
