/*
 * Abstract RequestHandler base that adds no members of its own.
 */
package unnamed;

public abstract class BaseRequestHandler implements RequestHandler {
}
