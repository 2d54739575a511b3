package stub;

/*桩实现*/
public class DefaultHandlerA implements BaseHandler {
}
