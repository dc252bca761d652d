package betty

/**
 * The client that app/di/BettyApiDefinition builds; no caller uses a member of it.
 */
interface BettyService
